/*
 * Handles a load-more response on the collection record list by appending the new page to the
 * activity's existing page data and refreshing the adapter. endLoadingMore runs whatever the
 * outcome, on success, on a rejected response and on error.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.model.service.CollectionRecordPageServiceBean;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class CollectionRecordLoadMoreCallback extends JsonCallback<CollectionRecordPageServiceBean> {

    final CollectionRecordActivity activity;

    CollectionRecordLoadMoreCallback(CollectionRecordActivity activity, Class<CollectionRecordPageServiceBean> clazz, Activity context) {
        super(clazz, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, CollectionRecordPageServiceBean pageBean, Request request, Response response) {
        handleLoadMoreResult(isFromCache, pageBean, request, response);
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        activity.refreshLayout.endLoadingMore();
    }

    public void handleLoadMoreResult(boolean isFromCache, CollectionRecordPageServiceBean pageBean, Request request, Response response) {
        // activity.pageBean and its list must already exist, set by an earlier refresh. New items
        // are appended, while the page number, size, count and last-page flag are replaced. For
        // example, a page of 10 added to 20 loaded items leaves 30.
        if (code == 0 && pageBean != null && pageBean.getList() != null) {
            activity.pageBean.setPageNo(pageBean.getPageNo());
            activity.pageBean.setPageSize(pageBean.getPageSize());
            activity.pageBean.getList().addAll(pageBean.getList());
            activity.pageBean.setCount(pageBean.getCount());
            activity.pageBean.setLastPage(pageBean.getLastPage());
            activity.adapter.notifyDataSetChanged();
        }

        activity.refreshLayout.endLoadingMore();
    }

}
