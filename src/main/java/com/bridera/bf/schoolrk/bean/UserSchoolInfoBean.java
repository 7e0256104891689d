/*
 * Holds one school's details as a serializable set of fields: an id and name, category and nature
 * values each paired with a Lable string, three nested AreaBean levels for location, contact data
 * and four counts. There is no logic; every getter returns the field as last set and every setter
 * stores its argument unchanged, with no null or range checks.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class UserSchoolInfoBean implements Serializable {

    /**
     * The strings start as null until set, and nothing here requires id or name to be present.
     */
    private String 		id;
    private String 		name;
    private String		category;
    private String		categoryLable;
    private String		nature;
    private String		natureLable;
    /**
     * The three AreaBean fields are separate references with no check that city lies inside
     * province or province inside country, and any of them may be null.
     */
    private AreaBean    country;
    private AreaBean	province;
    private AreaBean	city;
    private String		address;
    private String		phone;
    /**
     * The counts are primitive ints, so a bean that never had them set, or a Gson parse whose JSON
     * lacks the key, reports 0 rather than null; negative values are also accepted.
     */
    private int			studentCnt;
    private int     	classCnt;
    private int     	staffCnt;
    private int     	schoolbusCnt;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryLable() {
        return categoryLable;
    }

    public String getNature() {
        return nature;
    }

    public String getNatureLable() {
        return natureLable;
    }

    public AreaBean getCountry() {
        return country;
    }

    public AreaBean getProvince() {
        return province;
    }

    public AreaBean getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public int getStudentCnt() {
        return studentCnt;
    }

    public int getClassCnt() {
        return classCnt;
    }

    public int getStaffCnt() {
        return staffCnt;
    }

    public int getSchoolbusCnt() {
        return schoolbusCnt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryLable(String categoryLable) {
        this.categoryLable = categoryLable;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setNatureLable(String natureLable) {
        this.natureLable = natureLable;
    }

    public void setCountry(AreaBean country) {
        this.country = country;
    }

    public void setProvince(AreaBean province) {
        this.province = province;
    }

    public void setCity(AreaBean city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStudentCnt(int studentCnt) {
        this.studentCnt = studentCnt;
    }

    public void setClassCnt(int classCnt) {
        this.classCnt = classCnt;
    }

    public void setStaffCnt(int staffCnt) {
        this.staffCnt = staffCnt;
    }

    public void setSchoolbusCnt(int schoolbusCnt) {
        this.schoolbusCnt = schoolbusCnt;
    }
}
