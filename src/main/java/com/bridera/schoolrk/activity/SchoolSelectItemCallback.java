/*
 * Network callback that appends the fetched schools to the investigation screen's schoolList when
 * the code is zero and data is non-null.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

class SchoolSelectItemCallback extends DialogCallback<List<SchoolSelectItemBean>> {
    private final SchoolCarInvestigationActivity activity;

    SchoolSelectItemCallback(SchoolCarInvestigationActivity activity, Activity act, Type type) {
        super(act, type);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, List<SchoolSelectItemBean> data, Request request, Response response) {
        // addAll appends, so each successful response adds its items after any already in
        // schoolList; an error or null data leaves the list unchanged.
        if (code == 0 && data != null) {
            activity.schoolList.addAll(data);
        }
    }
}
