package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class DialogCloseCallback extends DialogCallback {
    final SubmitAuditClickListener host;
    DialogCloseCallback(SubmitAuditClickListener host, Activity dialog, Class<?> typeClass) {
        super(dialog, typeClass);
        this.host = host;
    }

    public void onFinishResult(boolean isFromCache, String e, Request request,
                               Response response) {
        if(this.code==0){
            this.host.callback.activity.finish();
        }
    }

    @Override
    public void onResponse(boolean isFromCache, Object e, Request request,
                           Response response) {
        this.onFinishResult(isFromCache,(String) e,request,response);
    }

}
