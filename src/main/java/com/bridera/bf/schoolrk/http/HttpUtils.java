/*
 * Wraps OkHttpUtils POST calls with a connectivity check that shows a toast and returns early when
 * offline, so the callback is never executed in that case. The form overloads log the URL and
 * parameters and turn each map value into a string. For the login URL they first empty the shared
 * cookie store, so a fresh session cookie replaces the old one. Both paths set the connect timeout
 * on the shared OkHttpUtils instance, so that value stays in force for later requests until
 * another call changes it.
 */
package com.bridera.bf.schoolrk.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bridera.bf.schoolrk.utils.LogUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.cookie.store.HasCookieStore;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {
    /**
     * 检查网络
     */
    private static boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
        // reports whether the active network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static void post(String url, Object tag, String key, File file, AbsCallback<? extends Object> callback){
        if(!isNetworkConnected(OkHttpUtils.getContext()))
        {
            ToastUtils.show(OkHttpUtils.getContext(),"网络不给力，请检查网络设置");
            return;
        }
        // File uploads get 60000 ms here, while form posts set 10000 ms.
        OkHttpUtils.getInstance().setConnectTimeout(60000);
        PostRequest request = OkHttpUtils.post(url)
                .tag(tag);
        request.params(key, file);
        request.execute(callback);
    }

    public static void post(String url, Object tag, Map<String, Object> form, AbsCallback<? extends Object> callback){
        // Passes a null refresh view, so on the offline path no pull-to-refresh indicator is
        // stopped.
        post(url,tag,form,callback,null);
    }

    public static void post(String url, Object tag, Map<String, Object> form, AbsCallback<? extends Object> callback, BGARefreshLayout refreshView){
        LogUtils.log("httpLog","url="+url);
        if(!isNetworkConnected(OkHttpUtils.getContext()))
        {
            // The request is skipped, so nothing else in this method would end the pull-to-refresh
            // indicator.
            if(refreshView != null)refreshView.endRefreshing();
            ToastUtils.show(OkHttpUtils.getContext(),"网络不给力，请检查网络设置");
            return;
        }
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        PostRequest request = OkHttpUtils.post(url)
                .tag(tag);

        // 登录前清除旧的 Cookie
        if(url.equals("https://school.example/a/login"))
        {
            // Assumes the client's cookie jar implements HasCookieStore; any other jar would throw
            // ClassCastException here.
            HasCookieStore store = ((HasCookieStore)OkHttpUtils.getInstance().getOkHttpClient().cookieJar());
            store.getCookieStore().removeAll();
        }

        if (form == null) form = new HashMap<String, Object>();
        LogUtils.log("httpLog", "输入参数=" + form.toString());
        for (String key : form.keySet()) {
            Object val = form.get(key);
            // Null values are passed on as null, and others go through String.valueOf, so an
            // Integer 5 becomes 5 as text and a nested map becomes its toString output.
            String paramVal = val == null ? null : String.valueOf(form.get(key));
            request.params(key, paramVal);
        }
        request.execute(callback);
    }
}
