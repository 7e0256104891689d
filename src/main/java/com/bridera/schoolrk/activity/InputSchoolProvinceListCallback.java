/*
 * Receives the province list and refills activity.provinces for the province picker. Each outcome
 * starts by clearing the list to a single placeholder with an empty id, and sets provinceView back
 * to the placeholder with an empty tag. A response with code 0 and a non-null list then appends
 * the server's provinces, so the placeholder stays at index 0.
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
 * 获取省列表回调
 */
class InputSchoolProvinceListCallback extends DialogCallback {
    final InputSchoolInfoActivity activity;

    InputSchoolProvinceListCallback(InputSchoolInfoActivity activity, Activity hostActivity, Type type) {
        super(hostActivity, type);
        this.activity = activity;
    }

    /**
     * The list is reset to the placeholder and the view is cleared before the code check. A failed
     * or null result therefore still leaves exactly one entry.
     */
    public void onProvincesLoaded(boolean isFromCache, List<AreaBean> list, Request request, Response response) {
        activity.provinces.clear();
        activity.provinces.add(new AreaBean("", "请选择"));
        activity.provinceView.setText("请选择");
        activity.provinceView.setTag("");
        // code comes from DialogCallback, and 0 means success. Example: code 0 with 30 provinces
        // gives 31 entries; code 1 gives just the placeholder.
        if (this.code == 0 && list != null) {
            activity.provinces.addAll(list);
        }

    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        // This is the same reset as on success, so after an error the picker holds only the
        // placeholder and the view's tag is empty.
        activity.provinces.clear();
        activity.provinces.add(new AreaBean("", "请选择"));
        activity.provinceView.setText("请选择");
        activity.provinceView.setTag("");
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        // The raw List cast assumes the constructor's type parses to AreaBean elements.
        this.onProvincesLoaded(isFromCache, (List) result, request, response);
    }
}
