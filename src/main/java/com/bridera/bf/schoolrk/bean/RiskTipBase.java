/*
 * Describes one risk tip with id, title and userType strings, a boxed isType flag and a primitive
 * shareMore flag.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class RiskTipBase implements Serializable {
  private String id;
  /**
   * A boxed Boolean, so getIsType returns null when unset. Unboxing that into a boolean throws
   * NullPointerException.
   */
  private Boolean isType;
  private String title;
  private String userType;
  private boolean shareMore;

  public RiskTipBase() {

  }

  /**
   * Sets four fields but not shareMore, which stays false.
   */
  public RiskTipBase(String id, Boolean isType, String title, String userType) {
    this.id = id;
    this.isType = isType;
    this.title = title;
    this.userType = userType;
  }

  public String getId() {
    return id;
  }

  public Boolean getIsType() {
    return isType;
  }

  public String getTitle() {
    return title;
  }

  public String getUserType() {
    return userType;
  }

  public boolean isShareMore() {
    return shareMore;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsType(Boolean isType) {
    this.isType = isType;
  }

  public void setShareMore(boolean shareMore) {
    this.shareMore = shareMore;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUserType(String userType) {
    this.userType = userType;
  }
}
