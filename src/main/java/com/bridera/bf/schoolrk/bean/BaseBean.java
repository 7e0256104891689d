/*
 * A named, typed item fixed at construction, with a count that callers may update later.
 */
package com.bridera.bf.schoolrk.bean;

public class BaseBean {
  private String id;
  private String name;
  private String type;
  /**
   * No constructor argument or setter here assigns date, so getDate returns whatever the field
   * already holds.
   */
  private String date;
  private int count;

  public BaseBean(String id, String name, String type) {
    this.id = id;
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public String getDate() {
    return date;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
