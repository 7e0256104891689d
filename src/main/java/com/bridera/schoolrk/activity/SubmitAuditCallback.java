/*
 * Closes the screen after a successful audit submission. It reaches the activity through host, a
 * SubmitAuditClickListener, and then that listener's callback field.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class SubmitAuditCallback extends DialogCallback {
    final SubmitAuditClickListener host;
    SubmitAuditCallback(SubmitAuditClickListener host, Activity hostActivity, Class<?> typeClass) {
        super(hostActivity, typeClass);
        this.host = host;
    }

    public void onFinishResult(boolean isFromCache, String result, Request request,
                               Response response) {
        if(this.code==0){
            this.host.callback.activity.finish();
        }
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request,
                           Response response) {
        // The raw DialogCallback delivers an Object, and the cast means the reply must be a String
        // or null. On a nonzero code, nothing happens and the screen stays open.
        this.onFinishResult(isFromCache,(String) result,request,response);
    }

}
