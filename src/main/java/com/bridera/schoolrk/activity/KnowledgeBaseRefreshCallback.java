/*
 * Handles a refresh of the knowledge base list by posting a KnowledgeBaseRefreshTask with the
 * received list through ThreadUtils after 500 ms. That task ends the refresh indicator and checks
 * the code. On error the indicator is ended at once, after the parent's error handling.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.utils.ThreadUtils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class KnowledgeBaseRefreshCallback extends JsonCallback {
    final KnowledgeBaseActivity knowledgeActivity;
    KnowledgeBaseRefreshCallback(KnowledgeBaseActivity activity, Type type, Activity owner) { super(type, owner); knowledgeActivity = activity; }
    public void handleKnowledgeList(boolean isFromCache, final List<KnowledgeBaseBean> data, final Request request, final Response response) {
        // Every response goes through the delay, including null or failed ones, because only the
        // task inspects the code.
        ThreadUtils.postDelayed(new KnowledgeBaseRefreshTask(this, data), 500L);
    }
    @Override public void onError(boolean isFromCache, Call call, Response response, Exception exception) {
        super.onError(isFromCache, call, response, exception);
        knowledgeActivity.refreshLayout.endRefreshing();
    }
    @Override public void onResponse(boolean isFromCache, Object data, Request request, Response response) {
        handleKnowledgeList(isFromCache, (List) data, request, response);
    }
}
