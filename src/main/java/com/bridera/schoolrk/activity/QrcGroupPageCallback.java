/*
 * Shows the group list reloaded after an add. It walks back through MyGroupSaveCallback,
 * MyGroupAddNameListener and MyGroupAddClickListener to reach MyGroupActivity. Unlike
 * MyGroupPageCallback, it forwards every result to showGroupList, whatever the code.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.QrcGroupPageBase;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

class QrcGroupPageCallback extends DialogCallback {
    final MyGroupSaveCallback parent;

    QrcGroupPageCallback(MyGroupSaveCallback parent, Activity activity, Type type) {
        super(activity, type);
        this.parent = parent;
    }

    public void handleGroupPage(boolean isFromCache, List<QrcGroupPageBase> result, Request request, Response response) {
        // The three parent hops are: the save callback, the add-name listener, and the add-click
        // listener that holds the activity.
        parent.parent.parent.activity.showGroupList(result);
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        handleGroupPage(isFromCache, (List<QrcGroupPageBase>) result, request, response);
    }
}
