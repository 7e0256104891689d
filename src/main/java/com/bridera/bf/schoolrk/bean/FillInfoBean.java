/*
 * One question of a form: the name and two item texts are only read, while answer and remarks have
 * setters, so they are the only fields callers can change.
 */
package com.bridera.bf.schoolrk.bean;

public class FillInfoBean {
  private String name;
  private String item1;
  private String item2;
  private String answer;
  private String remarks;

  public String getName() {
    return name;
  }

  public String getItem1() {
    return item1;
  }

  public String getItem2() {
    return item2;
  }

  public String getAnswer() {
    return answer;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }
}
