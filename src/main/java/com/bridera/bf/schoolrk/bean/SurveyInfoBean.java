/*
 * Holds one survey entry: a question string and two answer strings, answerName_radio and
 * answerName_remark.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class SurveyInfoBean implements Serializable {
  /**
   * The getters and setters keep the underscored names, such as getAnswerName_radio.
   */
  private String answerName_radio;
  private String answerName_remark;
  private String question;

  public String getAnswerName_radio() {
    return answerName_radio;
  }

  public String getAnswerName_remark() {
    return answerName_remark;
  }

  public String getQuestion() {
    return question;
  }

  public void setAnswerName_radio(String answerName_radio) {
    this.answerName_radio = answerName_radio;
  }

  public void setAnswerName_remark(String answerName_remark) {
    this.answerName_remark = answerName_remark;
  }

  public void setQuestion(String question) {
    this.question = question;
  }
}
