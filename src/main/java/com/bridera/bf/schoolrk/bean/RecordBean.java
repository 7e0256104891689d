/*
 * One record in a list: id, content, creation date text and a status string, all read-only.
 */
package com.bridera.bf.schoolrk.bean;

public class RecordBean {
  private String id;
  private String content;
  private String createDate;
  private String status;

  public String getId() {
    return id;
  }

  public String getContent() {
    return content;
  }

  public String getCreateDate() {
    return createDate;
  }

  public String getStatus() {
    return status;
  }
}
