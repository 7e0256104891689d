/*
 * Holds an area's id and name, set only through the two-argument constructor.
 */
package com.bridera.bf.schoolrk.bean;

public class AreaBean {
  private String id;
  private String name;

  public AreaBean() {
  }

  public AreaBean(String id, String name) {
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
