/*
 * Loads the option lists for the school edit form: on a zero code with a body, the nature and
 * category entries from the detail response are appended to the activity's natureList and
 * categoryList. Nothing is cleared first, so entries add to what the lists already hold.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.model.service.ReportEntryDetailBean;

import okhttp3.Request;
import okhttp3.Response;

class SchoolInfoDetailCallback extends DialogCallback<ReportEntryDetailBean> {

    final EditSchoolInfoActivity activity;

    SchoolInfoDetailCallback(EditSchoolInfoActivity activity, Activity context, Class<ReportEntryDetailBean> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, ReportEntryDetailBean bean, Request request, Response response) {
        if (code == 0 && bean != null) {
            activity.natureList.addAll(bean.getUser_school_nature());
            activity.categoryList.addAll(bean.getUser_school_category());
        }
    }
}
