/*
 * Receives one further page of consulting records for load-more paging. The page number, size,
 * total count and last-page flag are copied onto the activity's page bean, the new items are
 * appended, and the adapter is told to redraw.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.RecordPageBean;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class ConsultingRecordListCallback extends JsonCallback<RecordPageBean> {

    final ConsultingRecordActivity activity;

    ConsultingRecordListCallback(ConsultingRecordActivity activity, Class<RecordPageBean> clazz, Activity context) {
        super(clazz, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, RecordPageBean bean, Request request, Response response) {
        // Only a zero code with a body and its list changes the page. Items are added after the
        // existing ones, never replacing them.
        if (code == 0 && bean != null && bean.getList() != null) {
            // The activity's pageBean must already hold a non-null list, since the new items are
            // appended to it.
            activity.pageBean.setPageNo(bean.getPageNo());
            activity.pageBean.setPageSize(bean.getPageSize());
            activity.pageBean.getList().addAll(bean.getList());
            activity.pageBean.setCount(bean.getCount());
            activity.pageBean.setLastPage(bean.getLastPage());
            activity.adapter.notifyDataSetChanged();
        }
        // Runs whatever the response held, so the load-more indicator stops even when nothing was
        // added; onError does the same after the base handling.
        activity.refreshLayout.endLoadingMore();
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        activity.refreshLayout.endLoadingMore();
    }

}
