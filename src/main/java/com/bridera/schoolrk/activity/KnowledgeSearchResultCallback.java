/*
 * Replaces the result activity's data with a search response. The list is cleared first, then
 * filled and shown only when the code is 0 and the data is non-null. The empty view is updated on
 * every response.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

class KnowledgeSearchResultCallback extends DialogCallback {
    final KnowledgeSearchResultActivity resultActivity;
    KnowledgeSearchResultCallback(KnowledgeSearchResultActivity activity, Activity owner, Type type) { super(owner, type); resultActivity = activity; }
    public void handleResultList(boolean isFromCache, List<KnowledgeBaseBean> data, Request request, Response response) {
        // Clearing before the check means a failed or null response leaves no old results behind,
        // and updateEmptyView then sees an empty list.
        resultActivity.resultData.clear();
        if (code == 0) {
            if (data != null) {
                resultActivity.resultData.addAll(data);
                resultActivity.showResults();
            }
        }
        resultActivity.updateEmptyView();
    }
    @Override public void onResponse(boolean isFromCache, Object data, Request request, Response response) {
        handleResultList(isFromCache, (List) data, request, response);
    }
}
