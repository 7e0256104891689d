package com.bridera.bf.schoolrk.adapter;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Dialog-backed callback for the audit submission.
 */
class AuditSubmitCallback extends DialogCallback<String> {
    final AuditSubmitClickListener parent;

    AuditSubmitCallback(AuditSubmitClickListener parent, Activity activity, Class type) {
        super(activity, type);
        this.parent = parent;
    }

    /**
     * The Activity closes after any response, whether isSuccess is true or false.
     */
    @Override
    public void onResponse(boolean isSuccess, String message, Request request, Response response) {
        ((Activity)parent.adapter.context).finish();
    }
}
