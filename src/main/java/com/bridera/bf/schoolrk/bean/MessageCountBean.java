/*
 * Holds three int counters, t1Cnt, t2Cnt and t3Cnt, laid out like InfoNoticeBean. Each starts at 0
 * and accepts any int, negative values included.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class MessageCountBean implements Serializable
{
    private int t1Cnt;
    private int t2Cnt;
    private int t3Cnt;

    public int getT1Cnt()
    {
        return t1Cnt;
    }

    public int getT2Cnt()
    {
        return t2Cnt;
    }

    public int getT3Cnt()
    {
        return t3Cnt;
    }

    public void setT1Cnt(int t1Cnt)
    {
        this.t1Cnt = t1Cnt;
    }

    public void setT2Cnt(int t2Cnt)
    {
        this.t2Cnt = t2Cnt;
    }

    public void setT3Cnt(int t3Cnt)
    {
        this.t3Cnt = t3Cnt;
    }
}
