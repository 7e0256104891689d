/*
 * Holds the detail of one risk tip: content, id and title strings plus a shareMore flag.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class RiskTipDetailBase implements Serializable {
  private String content;
  private String id;
  private boolean shareMore;
  private String title;

  public RiskTipDetailBase() {

  }

  /**
   * Watch the argument order: content and title are both Strings at opposite ends, so swapping
   * them still compiles.
   */
  public RiskTipDetailBase(String content, String id, boolean shareMore, String title) {
    this.content = content;
    this.id = id;
    this.shareMore = shareMore;
    this.title = title;
  }

  public String getContent() {
    return content;
  }

  public String getId() {
    return id;
  }

  /**
   * Reads a primitive field, so it returns false when unset, and its name uses get- rather than
   * is-.
   */
  public boolean getShareMore() {
    return shareMore;
  }

  public String getTitle() {
    return title;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setShareMore(boolean shareMore) {
    this.shareMore = shareMore;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
