/*
 * Handles the delete-school response that SchoolDeleteClickListener starts. On code 0 it shows a
 * success toast, removes the entry at the clicked row's position from PersonalInfoActivity's
 * schoolInfoList, and refreshes the adapter. Any other code leaves the list unchanged.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

class SchoolDeleteCallback extends DialogCallback<String> {
    final SchoolDeleteClickListener clickListener;

    SchoolDeleteCallback(SchoolDeleteClickListener clickListener, Activity context, Class clazz) {
        super(context, clazz);
        this.clickListener = clickListener;
    }

    public void handleDeleteResult(boolean isFromCache, String data, Request request, Response response) {
        if (code == 0) {
            ToastUtils.show(clickListener.adapter.activity.getApplication(), "删除成功！");

            // The list changes only after the server has confirmed the delete.
            // notifyDataSetChanged on the next line then redraws the rows from the updated list.
            clickListener.adapter.activity.schoolInfoList.remove(clickListener.holder.getPosition());
            clickListener.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(boolean isFromCache, String data, Request request, Response response) {
        handleDeleteResult(isFromCache, data, request, response);
    }
}
