/*
 * Holds an id, a name and a list of SelectItemBean entries named schooltype. The class does not
 * implement Serializable.
 */
package com.bridera.bf.schoolrk.bean;

import java.util.List;

public class ReportSchoolSelectItemBean {
  private String id;
  private String name;
  private List<SelectItemBean> schooltype;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<SelectItemBean> getSchooltype() {
    return schooltype;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSchooltype(List<SelectItemBean> schooltype) {
    this.schooltype = schooltype;
  }
}
