/*
 * One school choice: id and name, set only through the two-argument constructor.
 */
package com.bridera.bf.schoolrk.bean;

public class SchoolSelectItemBean {
  private String id;
  private String name;

  public SchoolSelectItemBean() {
  }

  public SchoolSelectItemBean(String id, String name) {
    this.id = id;
    this.name = name;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
