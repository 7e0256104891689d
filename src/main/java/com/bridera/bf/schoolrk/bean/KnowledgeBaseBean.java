/*
 * An item with id, title and image URL, set by the three-argument constructor; infPath and isType
 * have no setter here.
 */
package com.bridera.bf.schoolrk.bean;

public class KnowledgeBaseBean {
  private String id;
  private String title;
  private String imageUrl;
  private String infPath;
  private boolean isType;

  public KnowledgeBaseBean() {
  }

  public KnowledgeBaseBean(String id, String title, String imageUrl) {
    this.id = id;
    this.title = title;
    this.imageUrl = imageUrl;
  }

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getInfPath() {
    return infPath;
  }

  /**
   * The getter is named isIsType after the field isType, so callers must use that exact name.
   */
  public boolean isIsType() {
    return isType;
  }
}
