/*
 * Receives the group list for MyGroupActivity. The Type from the constructor goes to
 * DialogCallback, and onResponse casts the parsed result before delegating. When the inherited
 * code is 0 and the list is not null, it is passed to showGroupList; any other result leaves the
 * current list on screen.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.QrcGroupPageBase;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

class MyGroupPageCallback extends DialogCallback {
    final MyGroupActivity activity;

    MyGroupPageCallback(MyGroupActivity activity, Activity hostActivity, Type type) {
        super(hostActivity, type);
        this.activity = activity;
    }

    public void handleGroupListResult(boolean isFromCache, List<QrcGroupPageBase> result, Request request, Response response) {
        // An empty list still passes this check and is shown.
        if (code == 0 && result != null) {
            activity.showGroupList(result);
        }
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        handleGroupListResult(isFromCache, (List<QrcGroupPageBase>) result, request, response);
    }
}
