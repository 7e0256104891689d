/*
 * A record's content together with its reply content, both read-only.
 */
package com.bridera.bf.schoolrk.bean;

public class RecordDetailBean {
  private String content;
  private String replyContent;

  public String getContent() {
    return content;
  }

  public String getReplyContent() {
    return replyContent;
  }
}
