/*
 * Read-only body text of one item, exposed through getContent.
 */
package com.bridera.bf.schoolrk.bean;

public class KnowledgeBaseDetailBean {
  private String content;

  public String getContent() {
    return content;
  }
}
