/*
 * Wraps one list entry: an id, a creation date string, a status string and a nested PaperBean held
 * by reference.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class ListBean implements Serializable {
  private String createDate;
  private String id;
  /**
   * Null until set, so code reading through getPaper must handle an entry without one.
   */
  private PaperBean paper;
  private String status;

  public String getCreateDate() {
    return createDate;
  }

  public String getId() {
    return id;
  }

  public PaperBean getPaper() {
    return paper;
  }

  public String getStatus() {
    return status;
  }

  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPaper(PaperBean paper) {
    this.paper = paper;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
