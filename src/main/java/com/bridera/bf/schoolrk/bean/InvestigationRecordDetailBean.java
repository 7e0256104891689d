/*
 * Holds the detail of one investigation record: five strings plus a list of SurveyInfoBean
 * entries, each pairing a question string with two answer strings.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;
import java.util.List;

public class InvestigationRecordDetailBean implements Serializable {
  private String createDate;
  private String schoolName;
  /**
   * status is a free String, and nothing here limits its values.
   */
  private String status;
  /**
   * The list is stored and returned as the same reference, so changes made through getSurveyInfo
   * show up in this bean. It stays null until set.
   */
  private List<SurveyInfoBean> surveyInfo;
  private String title;
  private String view;

  public String getCreateDate() {
    return createDate;
  }

  public String getSchoolName() {
    return schoolName;
  }

  public String getStatus() {
    return status;
  }

  public List<SurveyInfoBean> getSurveyInfo() {
    return surveyInfo;
  }

  public String getTitle() {
    return title;
  }

  public String getView() {
    return view;
  }

  public void setCreateDate(String createDate) {
    this.createDate = createDate;
  }

  public void setSchoolName(String schoolName) {
    this.schoolName = schoolName;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setSurveyInfo(List<SurveyInfoBean> surveyInfo) {
    this.surveyInfo = surveyInfo;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setView(String view) {
    this.view = view;
  }
}
