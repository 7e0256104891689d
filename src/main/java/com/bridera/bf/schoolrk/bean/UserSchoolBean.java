/*
 * Describes one school in full: id, name, address, phone, category and nature strings, three
 * AreaBean values for province, city and country, and four int counts. Each field has a plain
 * getter and setter with no validation. Because the class is Serializable, Java serialization of a
 * bean with any AreaBean set needs that AreaBean to be Serializable too.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class UserSchoolBean implements Serializable {
  private String address;
  private String category;
  /**
   * city, country and province are separate AreaBean references, and setting one does not fill in
   * or check the others.
   */
  private AreaBean city;
  /**
   * classCnt, schoolbusCnt, staffCnt and studentCnt are primitive ints. They read 0 when unset and
   * accept any int value, so a real 0 cannot be told apart from a missing value.
   */
  private int classCnt;
  private AreaBean country;
  private String id;
  private String name;
  private String nature;
  private String phone;
  private AreaBean province;
  private int schoolbusCnt;
  private int staffCnt;
  private int studentCnt;

  public String getAddress() {
    return address;
  }

  public String getCategory() {
    return category;
  }

  public AreaBean getCity() {
    return city;
  }

  public int getClassCnt() {
    return classCnt;
  }

  public AreaBean getCountry() {
    return country;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getNature() {
    return nature;
  }

  public String getPhone() {
    return phone;
  }

  public AreaBean getProvince() {
    return province;
  }

  public int getSchoolbusCnt() {
    return schoolbusCnt;
  }

  public int getStaffCnt() {
    return staffCnt;
  }

  public int getStudentCnt() {
    return studentCnt;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setCity(AreaBean city) {
    this.city = city;
  }

  public void setClassCnt(int classCnt) {
    this.classCnt = classCnt;
  }

  public void setCountry(AreaBean country) {
    this.country = country;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNature(String nature) {
    this.nature = nature;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setProvince(AreaBean province) {
    this.province = province;
  }

  public void setSchoolbusCnt(int schoolbusCnt) {
    this.schoolbusCnt = schoolbusCnt;
  }

  public void setStaffCnt(int staffCnt) {
    this.staffCnt = staffCnt;
  }

  public void setStudentCnt(int studentCnt) {
    this.studentCnt = studentCnt;
  }
}
