/*
 * A message's read-only details: id, title, body, creation date text and a userId.
 */
package com.bridera.bf.schoolrk.bean;

public class MessageDetailBean {
  private String id;
  private String title;
  private String content;
  private String createDate;
  private String userId;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getCreateDate() {
    return createDate;
  }

  public String getUserId() {
    return userId;
  }
}
