/*
 * A person's profile: personal data, contact details, location, school and role, plus lists of
 * work and training entries. Every field can be set, but sex, province, city and area have no
 * getters here, so they can be written but not read back through this class. Callers read the
 * remaining fields through the getters and fill the bean field by field with the setters.
 */
package com.bridera.bf.schoolrk.bean;

import java.util.List;

public class RiskManagerInfoBean {
  private String name;
  private String sex;
  private String birthDate;
  private String cardId;
  private String mobileNo;
  private String email;
  private String province;
  private String city;
  private String area;
  private String schoolName;
  private String post;
  private String position;
  /**
   * Null until setWork is called, because no constructor creates an empty list; readers of getWork
   * must allow for null.
   */
  private List<WorkBean> work;
  /**
   * Null until setTraining is called, in the same way as work; the list passed in is kept as
   * given, not copied.
   */
  private List<TrainingBean> training;

  public String getName() {
    return name;
  }

  public String getBirthDate() {
    return birthDate;
  }

  public String getCardId() {
    return cardId;
  }

  public String getMobileNo() {
    return mobileNo;
  }

  public String getEmail() {
    return email;
  }

  public String getSchoolName() {
    return schoolName;
  }

  public String getPost() {
    return post;
  }

  public String getPosition() {
    return position;
  }

  public List<WorkBean> getWork() {
    return work;
  }

  public List<TrainingBean> getTraining() {
    return training;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public void setBirthDate(String birthDate) {
    this.birthDate = birthDate;
  }

  public void setCardId(String cardId) {
    this.cardId = cardId;
  }

  public void setMobileNo(String mobileNo) {
    this.mobileNo = mobileNo;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public void setSchoolName(String schoolName) {
    this.schoolName = schoolName;
  }

  public void setPost(String post) {
    this.post = post;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public void setWork(List<WorkBean> work) {
    this.work = work;
  }

  public void setTraining(List<TrainingBean> training) {
    this.training = training;
  }
}
