/*
 * Pairs a url string with a titleDetail string. Both are null until set and are stored without any
 * check of their format.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class UrlShareBean implements Serializable
{
    private String titleDetail;
    private String url;

    public String getTitleDetail()
    {
        return titleDetail;
    }

    public String getUrl()
    {
        return url;
    }

    public void setTitleDetail(String titleDetail)
    {
        this.titleDetail = titleDetail;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
