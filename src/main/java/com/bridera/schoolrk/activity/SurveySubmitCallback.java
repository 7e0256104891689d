/*
 * Handles the reply to a survey submission, whose body is the id of the new record. A zero code
 * leads on to InvestigationRecordDetailActivity with that id and with FILL_IN_THE_SURVEY set to
 * false. This screen then closes, and on any other code the form stays as it was.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Handles the survey submit response.
 */
class SurveySubmitCallback extends DialogCallback<String> {

    private final SchoolCarInvestigationDetailActivity activity;
    
    /**
     * clazz is String.class, so the reply body is parsed as a plain string rather than as an
     * object.
     */
    SurveySubmitCallback(SchoolCarInvestigationDetailActivity activity, Activity act, Class<String> clazz) {
        super(act, clazz);
        this.activity = activity;
    }
    
    @Override
    public void onResponse(boolean isFromCache, String data, Request request, Response response) {
        // On a zero code, it shows a toast and opens the record detail with the returned id. Any
        // other code leaves the form open.
        if (code == 0) {
            ToastUtils.show(activity, "提交成功");
            Bundle bundle = new Bundle();
            bundle.putString("id", data);
            bundle.putBoolean("FILL_IN_THE_SURVEY", false);
            activity.openActivity(InvestigationRecordDetailActivity.class, bundle);
            // Finishing this screen means back does not return to the submitted form.
            activity.finish();
        }
    }
}
