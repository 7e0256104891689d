/*
 * A paper's id and title, both read-only.
 */
package com.bridera.bf.schoolrk.bean;

public class RiskPaperBean {
  private String id;
  private String title;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }
}
