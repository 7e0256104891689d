/*
 * Wraps a single ReportSchoolSelectItemBean in the field schoolDefault, which is null until set.
 */
package com.bridera.bf.schoolrk.bean;

public class ReportSelectItemBean {
  private ReportSchoolSelectItemBean schoolDefault;

  public ReportSchoolSelectItemBean getSchoolDefault() {
    return schoolDefault;
  }

  public void setSchoolDefault(ReportSchoolSelectItemBean schoolDefault) {
    this.schoolDefault = schoolDefault;
  }
}
