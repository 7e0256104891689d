package com.bridera.bf.schoolrk.adapter;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Dialog-backed callback for the audit submission.
 */
class NoHeadAuditSubmitCallback extends DialogCallback<String> {
    final NoHeadAuditSubmitClickListener parent;

    NoHeadAuditSubmitCallback(NoHeadAuditSubmitClickListener parent, Activity activity, Class type) {
        super(activity, type);
        this.parent = parent;
    }

    /**
     * The Activity closes once the audit is saved (code 0); a refused one keeps it open.
     */
    @Override
    public void onResponse(boolean isSuccess, String message, Request request, Response response) {
        if (code == 0) {
            ((Activity)parent.adapter.context).finish();
        }
    }
}
