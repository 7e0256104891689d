/*
 * Handles the JSON reply for one page of case records. The generic result is cast to
 * CaseRecordPageServiceBean and merged into the activity's shared pageBean, and then the list
 * adapter is notified. On both success and failure the refresh layout's load-more state is ended;
 * on failure that happens through onError.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.model.service.CaseRecordPageServiceBean;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 获取案例分页回调
 */
class CaseRecordPageCallback extends JsonCallback {
    final CaseRecordActivity activity;

    CaseRecordPageCallback(CaseRecordActivity activity, Class clazz, Activity hostActivity) {
        super(clazz, hostActivity);
        this.activity = activity;
    }

    public void onPageLoaded(boolean isFromCache, CaseRecordPageServiceBean bean, Request request, Response response) {
        // Items are appended, not replaced, so pageBean collects every page loaded so far. A
        // non-zero code, a null bean or a null list leaves pageBean and the adapter untouched.
        if (this.code == 0 && bean != null && bean.getList() != null) {
            activity.pageBean.setPageNo(bean.getPageNo());
            activity.pageBean.setPageSize(bean.getPageSize());
            activity.pageBean.getList().addAll(bean.getList());
            activity.pageBean.setCount(bean.getCount());
            activity.pageBean.setLastPage(bean.getLastPage());
            activity.adapter.notifyDataSetChanged();
        }

        // This runs even when the page was rejected, so a refused page still stops the load-more
        // spinner.
        activity.refreshLayout.endLoadingMore();
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        activity.refreshLayout.endLoadingMore();
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        this.onPageLoaded(isFromCache, (CaseRecordPageServiceBean) result, request, response);
    }
}
