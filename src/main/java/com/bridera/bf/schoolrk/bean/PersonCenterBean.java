/*
 * Collects five int counters and a user name string, each with a plain getter and setter and no
 * checks.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class PersonCenterBean implements Serializable
{
    /**
     * All five counts are primitive ints, so an unset count reads 0 rather than null. Any int
     * value, negative included, is accepted.
     */
    private int askReplyCnt;
    /**
     * Spelled with a lower-case c, and its getter and setter follow that spelling, unlike the
     * other counters.
     */
    private int mesReadcnt;
    private int picCnt;
    private int reportCnt;
    private int surveyCnt;
    private String userName;

    public int getAskReplyCnt()
    {
        return askReplyCnt;
    }

    public int getMesReadcnt()
    {
        return mesReadcnt;
    }

    public int getPicCnt()
    {
        return picCnt;
    }

    public int getReportCnt()
    {
        return reportCnt;
    }

    public int getSurveyCnt()
    {
        return surveyCnt;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setAskReplyCnt(int askReplyCnt)
    {
        this.askReplyCnt = askReplyCnt;
    }

    public void setMesReadcnt(int mesReadcnt)
    {
        this.mesReadcnt = mesReadcnt;
    }

    public void setPicCnt(int picCnt)
    {
        this.picCnt = picCnt;
    }

    public void setReportCnt(int reportCnt)
    {
        this.reportCnt = reportCnt;
    }

    public void setSurveyCnt(int surveyCnt)
    {
        this.surveyCnt = surveyCnt;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }
}
