/*
 * An insurer's read-only details: name, telephone number and logo.
 */
package com.bridera.bf.schoolrk.bean;

public class InsuranceInfo {
  private String name;
  private String tel;
  private String logo;

  public String getName() {
    return name;
  }

  public String getTel() {
    return tel;
  }

  public String getLogo() {
    return logo;
  }
}
