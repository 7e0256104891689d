/*
 * Shows a non-cancelable LoadingDialog for the lifetime of a request. The dialog is created in the
 * constructor, shown in onBefore and dismissed in onAfter, while JSON parsing and error toasts are
 * left to JsonCallback. JsonCallback also calls dismissDialog directly when the server reports an
 * expired login, before it redirects to the login screen.
 */
package com.bridera.bf.schoolrk.http.callback;

import android.app.Activity;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.utils.LogUtils;
import com.bridera.bf.schoolrk.widgets.LoadingDialog;
import com.lzy.okhttputils.request.BaseRequest;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 展示弹出Dialog，所有需要弹出框的请求请继承此类
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private LoadingDialog dialog;

    public DialogCallback(Activity activity,Class<T> clazz) {
        super(clazz,activity);
        initDialog(activity);
    }
    public DialogCallback(Activity activity, Type type) {
        super(type, activity);
        initDialog(activity);
    }

    private void initDialog(Activity activity) {
        dialog = new LoadingDialog(activity,R.style.HKDialog);
        // Non-cancelable, so a back press cannot hide the dialog while the request is still
        // running.
        dialog.setCancelable(false);
    }
    public void dismissDialog(){
        if (dialog != null) {
            if(dialog.isShowing()){
                // Dismiss failures are logged and reported to Bugly instead of being propagated,
                // so they do not escape from onAfter.
                try {
                    dialog.dismiss();
                }catch (Exception e){
                    LogUtils.logError(e.getMessage());
                    CrashReport.postCatchedException(e);
                }
            }
        }
    }

    @Override
    public void onAfter(boolean isFromCache, T t, Call call, Response response, Exception e) {
        super.onAfter(isFromCache, t, call, response, e);
        dismissDialog();
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (dialog != null) {
            if(!dialog.isShowing())dialog.show();
        }
    }

    /**
     * 请求出错
     */
    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
    }
}
