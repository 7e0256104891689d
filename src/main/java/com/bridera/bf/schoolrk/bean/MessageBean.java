/*
 * Groups a list of MessageDetailBean entries under one type string.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable
{
    private List<MessageDetailBean> mes;
    private String type;

    /**
     * Leaves both fields null.
     */
    public MessageBean()
    {
    }

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show through
     * getMes.
     */
    public MessageBean(List<MessageDetailBean> mes, String type)
    {
        this.mes = mes;
        this.type = type;
    }

    public List<MessageDetailBean> getMes()
    {
        return mes;
    }

    public String getType()
    {
        return type;
    }

    public void setMes(List<MessageDetailBean> mes)
    {
        this.mes = mes;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
