/*
 * Fills the consulting record detail screen once the record is fetched: the question content and
 * the reply text go into their two edit fields.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.RecordDetailBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class ConsultingRecordDetailCallback extends DialogCallback<RecordDetailBean> {

    final ConsultingRecordDetailActivity activity;

    ConsultingRecordDetailCallback(ConsultingRecordDetailActivity activity, Activity context, Class<RecordDetailBean> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, RecordDetailBean bean, Request request, Response response) {
        // On a nonzero code or a missing body the fields keep whatever they held; nothing is
        // cleared and no message is shown.
        if(code == 0 && bean != null){
            activity.contentEdit.setText(bean.getContent());
            activity.replyEdit.setText(bean.getReplyContent());
        }
    }
}
