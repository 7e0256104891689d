/*
 * Data of the signed-in user: user type, photo and school. It implements Serializable, and only
 * the photo has a setter, so it is the only field callers can replace.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
  private String userType;
  private String photo;
  private SchoolBean school;

  public String getUserType() {
    return userType;
  }

  public String getPhoto() {
    return photo;
  }

  public SchoolBean getSchool() {
    return school;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }
}
