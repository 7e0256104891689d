/*
 * Application subclass that keeps the logged-in user in memory and, at startup, sets up crash
 * reporting, the OkHttp client with 10-second timeouts, and JPush push messaging with its debug
 * logging off.
 */
package com.bridera.bf.schoolrk.base;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.bridera.bf.schoolrk.bean.LoginBean;
import com.lzy.okhttputils.OkHttpUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class BaseApplication extends Application {

    /**
     * Null until setLoginUser is called; it lives only in this field, so it is gone once the
     * process ends.
     */
    private LoginBean loginUser = null;

    public LoginBean getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(LoginBean loginUser) {
        this.loginUser = loginUser;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        //okhttp 的请求超时设置
        OkHttpUtils.init(this);
        // Connect, read and write timeouts are each 10000 ms.
        OkHttpUtils.getInstance().setConnectTimeout(10000).setReadTimeOut(10000).setWriteTimeOut(10000);
        //是否开启极光打印
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);     		// 初始化 JPush

    }

}
