/*
 * Handles the server reply to a group rename. When the inherited code is 0, the adapter redraws so
 * that the new name appears; GroupRenameListener has already written that name into the list.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class GroupRenameCallback extends DialogCallback {
    final GroupRenameListener parent;

    GroupRenameCallback(GroupRenameListener parent, Activity activity, Class<String> stringClass) {
        super(activity, stringClass);
        this.parent = parent;
    }

    public void handleRenameResult(boolean isFromCache, String result, Request request, Response response) {
        if (code == 0) {
            // Reaches the adapter by walking back through GroupRenameListener and
            // GroupEditClickListener.
            parent.parent.owner.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        handleRenameResult(isFromCache, (String) result, request, response);
    }
}
