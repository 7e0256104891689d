/*
 * Holds a person's email and phone, a school id and name, a user name and a list of
 * UserSchoolInfoListBean entries. It prints itself as JSON through Gson.
 */
package com.bridera.bf.schoolrk.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class PersonInfoBean implements Serializable {
  private String email;
  private String phone;
  private String schoolId;
  private String schoolName;
  private String userName;
  /**
   * The list reference is stored and returned directly, with no copy.
   */
  private List<UserSchoolInfoListBean> userSchoolInfoList;

  public String getEmail() {
    return email;
  }

  public String getPhone() {
    return phone;
  }

  public String getSchoolId() {
    return schoolId;
  }

  public String getSchoolName() {
    return schoolName;
  }

  public String getUserName() {
    return userName;
  }

  public List<UserSchoolInfoListBean> getUserSchoolInfoList() {
    return userSchoolInfoList;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setSchoolId(String schoolId) {
    this.schoolId = schoolId;
  }

  public void setSchoolName(String schoolName) {
    this.schoolName = schoolName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setUserSchoolInfoList(List<UserSchoolInfoListBean> userSchoolInfoList) {
    this.userSchoolInfoList = userSchoolInfoList;
  }

  /**
   * Builds a new Gson on each call and serializes the fields. With Gson's default settings null
   * fields are left out, so a bean with nothing set prints as {}.
   */
  @Override
  public String toString() {
    return new Gson().toJson(this);
  }
}
