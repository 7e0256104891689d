/*
 * Holds login data: an id, a login name, a name, a session id string, two boolean flags and a
 * nested UserBean.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class LoginBean implements Serializable
{
    /**
     * Primitive booleans default to false, so app and mobileLogin read false unless set. Their
     * getters use the is- prefix instead of get-.
     */
    private boolean app;
    private String id;
    private String loginName;
    private boolean mobileLogin;
    private String name;
    /**
     * Stored exactly as given, with no trimming or format check, and null in an unset bean.
     */
    private String sessionid;
    /**
     * UserBean is held by reference, so edits made through getUser change the object this bean
     * holds.
     */
    private UserBean user;

    public boolean isApp()
    {
        return app;
    }

    public String getId()
    {
        return id;
    }

    public String getLoginName()
    {
        return loginName;
    }

    public boolean isMobileLogin()
    {
        return mobileLogin;
    }

    public String getName()
    {
        return name;
    }

    public String getSessionid()
    {
        return sessionid;
    }

    public UserBean getUser()
    {
        return user;
    }

    public void setApp(boolean app)
    {
        this.app = app;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }

    public void setMobileLogin(boolean mobileLogin)
    {
        this.mobileLogin = mobileLogin;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSessionid(String sessionid)
    {
        this.sessionid = sessionid;
    }

    public void setUser(UserBean user)
    {
        this.user = user;
    }
}
