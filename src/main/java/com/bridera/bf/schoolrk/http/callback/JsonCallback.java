/*
 * Turns a response body into the caller's type. It reads a JSON envelope with code, message and
 * data keys, branches on code, and parses data with Gson using either a Class or a generic Type.
 * The Activity given at construction is used when a session expires, to clear auto-login and
 * restart at LoginActivity. onError maps transport exceptions to toasts and reports unexpected
 * ones to Bugly, and the parsed code stays in a public field for later reading.
 */
package com.bridera.bf.schoolrk.http.callback;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.bridera.schoolrk.activity.LoginActivity;
import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.http.MyException;
import com.bridera.bf.schoolrk.utils.LogUtils;
import com.bridera.bf.schoolrk.utils.SharedPrefUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描    述：默认将返回的数据解析成需要的Bean,可以是 JavaBean、String、List<Bean>
 */
public abstract class JsonCallback<T> extends EncryptCallback<T> {

    /**
     * Only one of clazz and type is set, depending on the constructor used; if both are null, a
     * code 0 response yields null.
     */
    private Class<T> clazz;
    private Type type;

    /**
     * Overwritten by each parseNetworkResponse call; it stays 0 until a response is parsed, and
     * the envelope's missing code key also gives 0.
     */
    public int code;
    protected Activity activity;

    public JsonCallback(Class<T> clazz, Activity activity) {
        this.clazz = clazz;
        this.activity = activity;
    }

    public JsonCallback(Type type,Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * 请求出错时按异常类型提示
     */
    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        // SocketTimeoutException is a subclass of IOException, so it must be tested first or
        // timeouts would get the generic connection message.
        if(e instanceof SocketTimeoutException){
            ToastUtils.show(OkHttpUtils.getContext(),"请求服务端超时");
        }else if(e instanceof IOException){
            ToastUtils.show(OkHttpUtils.getContext(),"服务端连接异常");
        }else if(e instanceof MyException){
            ToastUtils.show(OkHttpUtils.getContext(),"请求服务端异常");
            CrashReport.postCatchedException(e);
        }else{
            // For any other error the response code, response message and original error text are
            // joined, for example 500 with message Server Error, and wrapped in a MyException so
            // Bugly records it with the original exception as cause.
            String responseCodeStr = "responseCode：";
            String responseMsgStr = "responseMsg：";
            String exceptionInfoStr = "，错误信息：";
            responseCodeStr += (response == null?"":String.valueOf(response.code())) + ",";
            responseMsgStr += (response == null?"":response.message()) + ",";
            exceptionInfoStr += e == null?"":e.getMessage();
            try {
                throw new MyException(responseCodeStr + responseMsgStr + exceptionInfoStr,e);
            } catch (MyException e1) {
                ToastUtils.show(OkHttpUtils.getContext(),"请求服务端异常");
                CrashReport.postCatchedException(e1);
            }
        }
    }

    /**
     * 该方法是子线程处理，不能做ui相关的工作
     * 主要作用是解析网络返回的 response 对象,生产onSuccess回调中需要的数据对象
     * 已封装json解析
     */
    @Override
    public T parseNetworkResponse(Response response) throws MyException,IOException,JSONException{
        String responseData = response.body().string();
        final String data = responseData;
        final String message;
        LogUtils.log("httpLog","输出参数="+responseData);
        // A body that is empty or is not a JSON object, such as an HTML error page or a top-level
        // array, is rejected before JSONObject parsing.
        if(TextUtils.isEmpty(responseData) || !responseData.startsWith("{")){
            throw new MyException("服务端返回json格式异常,输出参数="+responseData);
        }
        JSONObject obj = new JSONObject(responseData);
        message = obj.optString("message","");
        code = obj.optInt("code",0);
        // optString returns a nested object or array as its JSON text, so data can hold an object
        // for Gson to parse; a missing key becomes an empty string.
        responseData = obj.optString("data","");
        T dataBean;

        switch (code){
            case -1:
                // Toasts are posted through the library's delivery rather than shown directly,
                // because parsing runs on a worker thread as the Javadoc notes.
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OkHttpUtils.getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
                // For code -1 the server's message is shown and the callback gets a null result.
                dataBean = null;
                break;
            // For code -2 the dialog is closed and autoLogin is cleared in the LoginUserInfo
            // preferences. Then, unless the screen is already LoginActivity, all activities are
            // finished and the login screen is started.
            case -2:
                if(this instanceof DialogCallback)
                {
                    ((DialogCallback)this).dismissDialog();
                }
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OkHttpUtils.getContext(), "登录信息失效请重新登录", Toast.LENGTH_SHORT).show();
                    }
                });
                SharedPrefUtils.put("LoginUserInfo",activity,"autoLogin",false);
                dataBean = null;
                // Staying put when already on LoginActivity avoids starting the login screen on
                // top of itself.
                if(activity instanceof LoginActivity)break;
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getInstance().finishAllActivity(activity);
                        Intent loginIntent = new Intent(activity,LoginActivity.class);
                        activity.startActivity(loginIntent);
                        activity.finish();
                    }
                });
                break;
            case 0:
                // For String targets the raw data text is returned as it is; with data {"id":"1"}
                // and clazz UserSchoolInfoBean, Gson instead builds a bean whose id is 1.
                if (clazz == String.class) dataBean = (T) responseData;
                else if(clazz != null) dataBean = new Gson().fromJson(responseData, clazz);
                else if(type != null)dataBean = new Gson().fromJson(responseData,type);
                else dataBean = null;
                break;
            default:
                // Any other code, such as 1 or 500, is treated as a protocol error, and the whole
                // body goes into the exception message that onError receives.
                throw new MyException("请求服务端返回数据异常,输出参数="+data);
        }
        return dataBean;
    }
}
