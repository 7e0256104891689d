/*
 * Submits the audit decision for the record shown in the detail activity, posting its id, a
 * numeric status and the opinion text.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

class SubmitAuditClickListener implements View.OnClickListener {

    final CollectionRecordDetailCallback callback;

    SubmitAuditClickListener(CollectionRecordDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Fast repeat clicks are dropped before any work is done.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", callback.activity.getIntent().getStringExtra("id"));
        String tvText = callback.activity.statusView.getText().toString();
        // The prompt text means no status was picked, so submission stops with a hint.
        if ("请选择".equals(tvText)) {
            ToastUtils.show(callback.activity, "请选择审核状态");
            return;
        }
        // The label text decides the status: passed gives 1, rejected gives 2, and any other text,
        // such as the pending label, stays 0.
        int status = 0;
        if ("审核通过".equals(tvText)) {
            status = 1;
        }
        if ("审核不通过".equals(tvText)) {
            status = 2;
        }
        map.put("status", status);
        map.put("view", callback.activity.auditOpinionEdit.getText().toString());

        SubmitAuditCallback closeCallback = new SubmitAuditCallback(this, callback.activity, String.class);
        HttpUtils.post("https://school.example/api/v1.0/center/save_pic", this, map, closeCallback);
    }

}
