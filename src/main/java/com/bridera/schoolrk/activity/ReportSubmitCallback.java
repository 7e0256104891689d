/*
 * Turns the reply to a claim submission into a screen change. onResponse hands the parsed
 * UrlShareBean to onSuccess, while onError and onFinish reset the activity's submitting flag and
 * close its upload dialog. The activity owns both of those fields, and this callback only reads
 * and writes them, so every path checks the dialog for null and for showing before it dismisses
 * it. On a good reply, the server's relative path is made absolute and passed to WebActivity as a
 * Serializable extra.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bridera.bf.schoolrk.bean.UrlShareBean;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Handles the submit response. On success it opens the claim page and ends this screen. On any
 * other outcome it clears submitting and closes the upload dialog.
 */
class ReportSubmitCallback extends JsonCallback<UrlShareBean> {

    final ReportEntryDetailActivity activity;
    /**
     * The parse type and host go to JsonCallback, and the activity is kept separately for the
     * fields this callback changes.
     */
    ReportSubmitCallback(ReportEntryDetailActivity activity, Class clazz, Activity context){
        super(clazz, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, UrlShareBean entity, Request request, Response response) {
        onSuccess(isFromCache, entity, request, response);
    }

    @Override
    public void onAfter(boolean isFromCache, UrlShareBean entity, Call call, Response response, Exception exception) {
        onFinish(isFromCache, entity, call, response, exception);
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception exception) {
        // The base handler runs first, and only then are the flag and the dialog reset.
        super.onError(isFromCache, call, response, exception);
        // Clearing the flag lets the form be submitted again after a failed request.
        activity.submitting = false;
        if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismiss();
        }
    }

    /**
     * Called from onAfter, which runs whatever the result. So submitting is cleared and the dialog
     * closed in every case.
     */
    public void onFinish(boolean isFromCache, UrlShareBean entity, Call call, Response response, Exception exception) {
        // super.onAfter is called from here rather than from the override, so the base behaviour
        // still runs once.
        super.onAfter(isFromCache, entity, call, response, exception);
        activity.submitting = false;
        if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismiss();
        }
    }

    public void onSuccess(boolean isFromCache, UrlShareBean result, Request request, Response response) {
        // Both checks are needed. A zero code with a null result would fail on getUrl, so that
        // case takes the reset branch instead.
        if (code == 0 && result != null) {
            // The reply's url is treated as a path, so a returned path such as /a/1 becomes an
            // absolute address under the fixed host prefix.
            result.setUrl("http://school.example" + result.getUrl());
            ToastUtils.show(activity, "录入成功");
            Bundle bundle = new Bundle();
            // WebActivity gets the whole bean, not just its url, under the key urlShareBean.
            bundle.putSerializable("urlShareBean", result);
            bundle.putString("title", "理赔材料");
            activity.openActivity(WebActivity.class, bundle);
            // The dialog is dismissed before finish(), so it is not left on a closing screen.
            if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
                activity.uploadDialog.dismiss();
            }
            activity.finish();
        } else {
            activity.submitting = false;
            if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
                activity.uploadDialog.dismiss();
            }
        }
    }
}
