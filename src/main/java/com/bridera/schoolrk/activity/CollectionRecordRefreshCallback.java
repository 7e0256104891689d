/*
 * Handles a refresh response on the collection record list by posting a RefreshResultRunnable 500
 * ms later, which ends refreshing and replaces the list. On error, refreshing ends at once and no
 * delayed work is posted.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.model.service.CollectionRecordPageServiceBean;
import com.bridera.bf.schoolrk.utils.ThreadUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class CollectionRecordRefreshCallback extends JsonCallback<CollectionRecordPageServiceBean> {

    final CollectionRecordActivity activity;

    CollectionRecordRefreshCallback(CollectionRecordActivity activity, Class<CollectionRecordPageServiceBean> clss, Activity context) {
        super(clss, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, CollectionRecordPageServiceBean pageBean, Request request, Response response) {
        handleRefreshResult(isFromCache, pageBean, request, response);
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        activity.refreshLayout.endRefreshing();
    }

    public void handleRefreshResult(boolean isFromCache, CollectionRecordPageServiceBean pageBean, Request request, Response response) {
        // The response is not checked here. The runnable checks code and the page once the 500 ms
        // delay has passed.
        ThreadUtils.postDelayed(new RefreshResultRunnable(this, pageBean), 500);
    }

}
