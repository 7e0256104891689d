/*
 * A choice with a display label, a value and a type; the constructor stores the type, but nothing
 * here reads it back.
 */
package com.bridera.bf.schoolrk.bean;

public class SelectItemBean {
  private String label;
  private String value;
  private String type;

  public SelectItemBean() {
  }

  public SelectItemBean(String label, String value, String type) {
    this.label = label;
    this.value = value;
    this.type = type;
  }

  public String getLabel() {
    return label;
  }

  public String getValue() {
    return value;
  }
}
