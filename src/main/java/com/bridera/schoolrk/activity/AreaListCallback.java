/*
 * Receives the area list from the network for RiskManagerInfoActivity and refills its provinceList
 * with it. onResponse passes everything to handleAreas, which replaces the activity's list only on
 * success.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

class AreaListCallback extends DialogCallback<List<AreaBean>> {

    final RiskManagerInfoActivity activity;

    AreaListCallback(RiskManagerInfoActivity activity, Activity hostActivity, Type type) {
        super(hostActivity, type);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, List<AreaBean> areas, Request request, Response response) {
        handleAreas(isFromCache, areas,
                request, response);
    }

    public void handleAreas(boolean isFromCache, List<AreaBean> areas, Request request, Response response) {
        // The list changes only when code is 0 and the body is non-null, so a failed or empty-body
        // reply keeps the earlier provinces. The list is cleared and refilled in place rather than
        // reassigned, so anything holding the same list object sees the new contents.
        if (this.code == 0 && areas != null) {
            this.activity.provinceList.clear();
            this.activity.provinceList.addAll(areas);
        }
    }
}
