/*
 * Wraps a single UserSchoolInfoBean, held by reference and null until set.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

/**
 * 学校信息
 */

public class SchoolInfoBean implements Serializable
{
     /**
      * Returned as the same object, not a copy.
      */
     private UserSchoolInfoBean userSchoolInfo;

    public UserSchoolInfoBean getUserSchoolInfo()
    {
        return userSchoolInfo;
    }

    public void setUserSchoolInfo(UserSchoolInfoBean userSchoolInfo)
    {
        this.userSchoolInfo = userSchoolInfo;
    }
}
