/*
 * Describes one school by id and name plus two label strings, categoryLable and natureLable.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class SchoolBean implements Serializable
{
    /**
     * The getters and setters keep the same Lable spelling, so renaming the field means renaming
     * both accessors too.
     */
    private String categoryLable;
    private String id;
    private String name;
    private String natureLable;

    public String getCategoryLable()
    {
        return categoryLable;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getNatureLable()
    {
        return natureLable;
    }

    public void setCategoryLable(String categoryLable)
    {
        this.categoryLable = categoryLable;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNatureLable(String natureLable)
    {
        this.natureLable = natureLable;
    }
}
