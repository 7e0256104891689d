/*
 * Records one training entry: certificate name, content, institutions, and start and end dates,
 * all kept as plain strings.
 */
package com.bridera.bf.schoolrk.bean;

/**
 * Does not implement Serializable.
 */
public class TrainingBean {
  private String certificateName;
  /**
   * Dates are Strings with no parsing. Nothing here checks their format or that startDate comes
   * before endDate.
   */
  private String endDate;
  private String startDate;
  private String trainingContent;
  private String trainingInstitutions;

  public String getCertificateName() {
    return certificateName;
  }

  public String getEndDate() {
    return endDate;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getTrainingContent() {
    return trainingContent;
  }

  public String getTrainingInstitutions() {
    return trainingInstitutions;
  }

  public void setCertificateName(String certificateName) {
    this.certificateName = certificateName;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public void setTrainingContent(String trainingContent) {
    this.trainingContent = trainingContent;
  }

  public void setTrainingInstitutions(String trainingInstitutions) {
    this.trainingInstitutions = trainingInstitutions;
  }
}
