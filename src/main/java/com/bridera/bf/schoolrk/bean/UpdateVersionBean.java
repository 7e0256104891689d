/*
 * Holds four strings, isCheck, isMust, newVersion and updateContent, each with a plain getter and
 * setter.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class UpdateVersionBean implements Serializable {
  /**
   * isCheck and isMust are Strings, not booleans, so callers must compare their text. This class
   * never interprets them.
   */
  private String isCheck;
  private String isMust;
  /**
   * Kept as text, and nothing here compares version numbers.
   */
  private String newVersion;
  private String updateContent;

  public String getIsCheck() {
    return isCheck;
  }

  public String getIsMust() {
    return isMust;
  }

  public String getNewVersion() {
    return newVersion;
  }

  public String getUpdateContent() {
    return updateContent;
  }

  public void setIsCheck(String isCheck) {
    this.isCheck = isCheck;
  }

  public void setIsMust(String isMust) {
    this.isMust = isMust;
  }

  public void setNewVersion(String newVersion) {
    this.newVersion = newVersion;
  }

  public void setUpdateContent(String updateContent) {
    this.updateContent = updateContent;
  }
}
