/*
 * A small stand-in for the okhttputils library (its 1.5.0 API), written for this project from its callers:
 * a request that runs on okhttp and reports to an AbsCallback.
 */
package com.lzy.okhttputils.request;

import android.os.Handler;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    protected String url;
    protected Object tag;

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * Adds the method and body.
     */
    protected abstract Request buildRequest(Request.Builder builder);

    /**
     * onBefore runs here, on the caller's (main) thread; parseNetworkResponse runs on okhttp's thread; the rest is
     * posted to the main thread.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        Request request = buildRequest(new Request.Builder().url(targetUrl()).tag(tag));
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                if (code >= 400 && code <= 599) {
                    response.close();
                    sendFailResult(call, response, null, callback);
                    return;
                }
                try {
                    T t = callback.parseNetworkResponse(response);
                    sendSuccessResult(call, t, response, callback);
                } catch (Exception e) {
                    sendFailResult(call, response, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * With the system property "server.url" set, its scheme, host and port replace the URL's; path and query stay.
     */
    private HttpUrl targetUrl() {
        HttpUrl httpUrl = HttpUrl.get(url);
        String serverUrl = System.getProperty("server.url");
        if (serverUrl != null && serverUrl.length() > 0) {
            HttpUrl server = HttpUrl.get(serverUrl);
            httpUrl = httpUrl.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        }
        return httpUrl;
    }

    private <T> void sendFailResult(final Call call, final Response response, final Exception e, final AbsCallback<T> callback) {
        Handler delivery = OkHttpUtils.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                callback.onError(false, call, response, e);
                callback.onAfter(false, null, call, response, e);
            }
        });
    }

    private <T> void sendSuccessResult(final Call call, final T t, final Response response, final AbsCallback<T> callback) {
        Handler delivery = OkHttpUtils.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                callback.onResponse(false, t, call.request(), response);
                callback.onAfter(false, t, call, response, null);
            }
        });
    }
}
