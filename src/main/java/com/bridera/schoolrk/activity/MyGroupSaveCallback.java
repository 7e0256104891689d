/*
 * Runs after the add-group save replies and posts to the group page endpoint with no parameters,
 * so the list is fetched again. QrcGroupPageCallback then displays it, parsed with the List type
 * from QrcGroupPageTypeToken.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class MyGroupSaveCallback extends DialogCallback {
    final MyGroupAddNameListener parent;

    MyGroupSaveCallback(MyGroupAddNameListener parent, Activity activity, Class<String> stringClass) {
        super(activity, stringClass);
        this.parent = parent;
    }

    public void loadGroupPageAfterSave(boolean isFromCache, String result, Request request, Response response) {
        // Neither code nor result is read, so the reload runs after every response this callback
        // receives.
        HttpUtils.post("https://school.example/api/v1.0/risk/qrc_group_page", this, null,
                new QrcGroupPageCallback(this, parent.parent.activity, new QrcGroupPageTypeToken(this).getType()));
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        loadGroupPageAfterSave(isFromCache, (String) result, request, response);
    }
}
