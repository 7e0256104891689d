/*
 * Receives the city list for a chosen province and refills activity.cities, which the city picker
 * shows. Both the success and the error path first reset the list to one placeholder with an empty
 * id and clear cityView. Cities from an earlier province therefore never survive a new load. Only
 * a response with code 0 and a non-null list adds the server's cities after the placeholder.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 获取市列表回调
 */
class InputSchoolCityListCallback extends DialogCallback {
    final InputSchoolInfoActivity activity;

    InputSchoolCityListCallback(InputSchoolInfoActivity activity, Activity hostActivity, Type type) {
        super(hostActivity, type);
        this.activity = activity;
    }

    /**
     * The list is reset to the placeholder and the view is cleared before the code check. A failed
     * or null result therefore still leaves exactly one entry.
     */
    public void onCitiesLoaded(boolean isFromCache, List<AreaBean> list, Request request, Response response) {
        activity.cities.clear();
        // The placeholder's empty id is what InputSchoolCitySelectListener tests before loading
        // districts.
        activity.cities.add(new AreaBean("", "请选择"));
        activity.cityView.setText("请选择");
        activity.cityView.setTag("");
        // code is a DialogCallback field, and only 0 counts as success. Example: code 0 with 12
        // cities leaves 13 entries, with the placeholder first.
        if (this.code == 0 && list != null) {
            activity.cities.addAll(list);
        }

    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        // This is the same reset as on success, so after an error the picker holds only the
        // placeholder and the view's tag is empty.
        activity.cities.clear();
        activity.cities.add(new AreaBean("", "请选择"));
        activity.cityView.setText("请选择");
        activity.cityView.setTag("");
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        // The raw cast relies on the constructor's type producing a List of AreaBean.
        this.onCitiesLoaded(isFromCache, (List) result, request, response);
    }
}
