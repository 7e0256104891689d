/*
 * Holds four string fields for one gallery image. Each field is read and replaced through a plain
 * getter and setter with no checks, so it stays null until set.
 */
package com.bridera.bf.schoolrk.bean;

public class GalleryImageBean
{
    private String id;
    private String imgLink;
    private String imgType;
    /**
     * pictures is kept as a single String like the other fields, and nothing here splits or parses
     * it.
     */
    private String pictures;

    public String getId()
    {
        return id;
    }

    public String getImgLink()
    {
        return imgLink;
    }

    public String getImgType()
    {
        return imgType;
    }

    public String getPictures()
    {
        return pictures;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImgLink(String imgLink)
    {
        this.imgLink = imgLink;
    }

    public void setImgType(String imgType)
    {
        this.imgType = imgType;
    }

    public void setPictures(String pictures)
    {
        this.pictures = pictures;
    }
}
