/*
 * A mutable pair of id and title, both readable and settable.
 */
package com.bridera.bf.schoolrk.bean;

public class OnlineCompensationBean {
  private String id;
  private String title;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
