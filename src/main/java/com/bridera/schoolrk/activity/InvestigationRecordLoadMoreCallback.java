/*
 * Appends the next page of investigation records to the activity's existing record and refreshes
 * the adapter. The page number, page size, total count and last-page flag are copied from the
 * response. The loading-more indicator is ended after a success, a non-zero code, null data and an
 * error alike.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.InvestigationRecordBean;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class InvestigationRecordLoadMoreCallback extends JsonCallback {
    final InvestigationRecordActivity investigationActivity;
    InvestigationRecordLoadMoreCallback(InvestigationRecordActivity activity, Class type, Activity owner) { super(type, owner); investigationActivity = activity; }
    /**
     * Assumes record is non-null, so a refresh must have succeeded first.
     */
    public void handleRecordLoadMore(boolean isFromCache, InvestigationRecordBean data, Request request, Response response) {
        if (code == 0) {
            if (data != null && data.getList() != null) {
                investigationActivity.record.setPageNo(data.getPageNo());
                investigationActivity.record.setPageSize(data.getPageSize());
                // New items join the end of the record's current list, so earlier pages keep their
                // positions, and notifyDataSetChanged then redraws the rows.
                investigationActivity.record.getList().addAll(data.getList());
                investigationActivity.record.setCount(data.getCount());
                investigationActivity.record.setLastPage(data.getLastPage());
                investigationActivity.adapter.notifyDataSetChanged();
            }
        }
        investigationActivity.refreshLayout.endLoadingMore();
    }
    @Override public void onError(boolean isFromCache, Call call, Response response, Exception exception) {
        super.onError(isFromCache, call, response, exception);
        investigationActivity.refreshLayout.endLoadingMore();
    }
    @Override public void onResponse(boolean isFromCache, Object data, Request request, Response response) {
        handleRecordLoadMore(isFromCache, (InvestigationRecordBean) data, request, response);
    }
}
