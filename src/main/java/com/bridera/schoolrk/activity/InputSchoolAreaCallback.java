/*
 * Refills the input activity's area choices from a network response. The list is first reset to a
 * single placeholder entry with an empty id, and the area view shows that placeholder with an
 * empty tag. On success the returned areas are then appended. On error the same reset runs after
 * the parent's error handling, so stale areas are dropped on both paths.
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

class InputSchoolAreaCallback extends DialogCallback {
    final InputSchoolInfoActivity inputActivity;
    InputSchoolAreaCallback(InputSchoolInfoActivity activity, Activity owner, Type type) { super(owner, type); inputActivity = activity; }
    public void handleAreaList(boolean isFromCache, List<AreaBean> data, Request request, Response response) {
        // The reset happens before the code check. A non-zero code or null data therefore still
        // leaves the placeholder as the only choice.
        inputActivity.countries.clear();
        inputActivity.countries.add(new AreaBean("", "请选择"));
        inputActivity.countryView.setText("请选择");
        inputActivity.countryView.setTag("");
        if (code == 0) {
            if (data != null) {
                inputActivity.countries.addAll(data);
            }
        }
    }
    @Override public void onError(boolean isFromCache, Call call, Response response, Exception exception) {
        super.onError(isFromCache, call, response, exception);
        inputActivity.countries.clear();
        inputActivity.countries.add(new AreaBean("", "请选择"));
        inputActivity.countryView.setText("请选择");
        inputActivity.countryView.setTag("");
    }
    @Override public void onResponse(boolean isFromCache, Object data, Request request, Response response) {
        handleAreaList(isFromCache, (List) data, request, response);
    }
}
