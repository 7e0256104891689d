/*
 * Carries one work-history entry as plain serializable fields, read and written only through
 * simple getters and setters that copy values in and out unchanged.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class WorkBean implements Serializable {
    private String 		company;
    private String 		contacts;
    private String 		department;
    /**
     * Start and end dates are kept as raw strings: no format is parsed, nothing checks that
     * endDate falls after startDate, and either one may be null or empty.
     */
    private String		endDate;
    private String		phone;
    private String      post;
    private String    	startDate;

    public String getCompany() {
        return company;
    }

    public String getContacts() {
        return contacts;
    }

    public String getDepartment() {
        return department;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPhone() {
        return phone;
    }

    public String getPost() {
        return post;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
