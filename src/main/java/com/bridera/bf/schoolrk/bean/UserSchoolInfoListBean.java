/*
 * One school's id and name, both read-only.
 */
package com.bridera.bf.schoolrk.bean;

public class UserSchoolInfoListBean {
  private String id;
  private String name;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
