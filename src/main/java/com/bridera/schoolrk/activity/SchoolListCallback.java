/*
 * Network callback for a school list, parsed through the supplied Type such as a
 * SchoolSelectListType token. onResponse forwards to onListLoaded, which appends the list to the
 * activity's reportTelItems only when code is 0 and the list is non-null.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

class SchoolListCallback extends DialogCallback<List<SchoolSelectItemBean>> {

    final ReportEntryDetailActivity activity;
    SchoolListCallback(ReportEntryDetailActivity activity, Activity context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, List<SchoolSelectItemBean> result, Request request, Response response) {
        onListLoaded(isFromCache, result, request, response);
    }

    public void onListLoaded(boolean isFromCache, List<SchoolSelectItemBean> dataList, Request request, Response response) {
        if (code == 0 && dataList !=null) {
            // Items are appended without clearing, so repeated loads accumulate entries.
            activity.reportTelItems.addAll(dataList);
        }
    }
}
