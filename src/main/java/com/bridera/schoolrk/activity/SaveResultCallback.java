/*
 * Callback for the review submit request that finishes the collection detail activity when the
 * inherited code is 0.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class SaveResultCallback extends DialogCallback<String> {

    final ReviewSubmitClickListener parent;

    SaveResultCallback(ReviewSubmitClickListener parent, Activity context, Class clazz) {
        super(context, clazz);
        this.parent = parent;
    }

    @Override
    public void onResponse(boolean isCache, String data, Request request, Response response) {
        if (code == 0) {
            // Reaches the activity through ReviewSubmitClickListener and then
            // CollectionDetailCallback.
            parent.parent.activity.finish();
        }
    }
}
