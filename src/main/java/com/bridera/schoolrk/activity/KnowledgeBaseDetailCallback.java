/*
 * Takes a knowledge base detail response and stores its content as a string on the detail
 * activity. It then starts loading that content and makes the content text view clickable. All of
 * this happens only when the inherited code is 0 and the data is non-null.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.KnowledgeBaseDetailBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class KnowledgeBaseDetailCallback extends DialogCallback {
    final KnowledgeBaseDetailActivity detailActivity;
    KnowledgeBaseDetailCallback(KnowledgeBaseDetailActivity activity, Activity owner, Class type) { super(owner, type); detailActivity = activity; }
    public void handleDetailContent(boolean isFromCache, KnowledgeBaseDetailBean data, Request request, Response response) {
        if (code == 0) {
            if (data != null) {
                detailActivity.content = data.getContent().toString();
                detailActivity.loadContent(detailActivity.content);
                // Clicking is enabled only after the content is set, so the view stays unclickable
                // until a successful response arrives.
                detailActivity.contentText.setClickable(true);
            }
        }
    }
    @Override public void onResponse(boolean isFromCache, Object data, Request request, Response response) {
        handleDetailContent(isFromCache, (KnowledgeBaseDetailBean) data, request, response);
    }
}
