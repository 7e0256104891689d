/*
 * One case record in a page: id, name, status and a school typed as the SchoolEntity nested in
 * CaseRecordDetailBean, all read-only.
 */
package com.bridera.bf.schoolrk.model.service;

public class CaseRecordServiceBean {
  private String id;
  private String name;
  private CaseRecordDetailBean.SchoolEntity school;
  private String status;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public CaseRecordDetailBean.SchoolEntity getSchool() {
    return school;
  }

  public String getStatus() {
    return status;
  }
}
