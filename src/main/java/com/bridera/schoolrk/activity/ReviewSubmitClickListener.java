/*
 * Submits the review result on the collection detail screen. It reads the record id from the
 * activity intent, maps the status label to a number, and posts it with the opinion text.
 * SaveResultCallback then finishes the activity when the inherited code is 0.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.HashMap;

class ReviewSubmitClickListener implements View.OnClickListener {

    final CollectionDetailCallback parent;

    ReviewSubmitClickListener(CollectionDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Taps judged too fast by ClickUtils are ignored, so a double tap sends one request.
        if (!ClickUtils.isFastClick()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", parent.activity.getIntent().getStringExtra("id"));
            String checkStatus = parent.activity.statusView.getText().toString();
            // The status is taken from the label text, not the tag. The placeholder blocks
            // submission with a toast.
            if ("请选择".equals(checkStatus)) {
                ToastUtils.show(parent.activity, "请选择审核状态");
                return;
            }
            // Any label other than the two result texts is sent as 0. For example "审核通过" gives 1,
            // "审核不通过" gives 2, and "待审核" stays 0.
            int status = 0;
            if ("审核通过".equals(checkStatus)) {
                status = 1;
            }
            if ("审核不通过".equals(checkStatus)) {
                status = 2;
            }
            params.put("status", status);
            params.put("view", parent.activity.auditOpinionEdit.getText().toString());

            HttpUtils.post("https://server.example/api/v1.0/center/save_pic", this, params, new SaveResultCallback(this, parent.activity, String.class));
        }
    }
}
