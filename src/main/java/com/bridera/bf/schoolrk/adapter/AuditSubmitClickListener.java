/*
 * Submits the audit chosen in a detail footer. It takes the record id from the host Activity's
 * intent extra "id" and checks the footer's status text. It then posts the id, a numeric status
 * and the opinion text, and AuditSubmitCallback closes the Activity when the reply code is 0.
 */
package com.bridera.bf.schoolrk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.HashMap;

class AuditSubmitClickListener implements View.OnClickListener {
    final InvestigationRecordDetailAdapter adapter;
    final ViewHolder holder;

    AuditSubmitClickListener(InvestigationRecordDetailAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String id = ((Activity)adapter.context).getIntent().getStringExtra("id");
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        String status = ((InvestigationRecordDetailAdapter.BottomViewHolder)holder).statusView.getText().toString();
        // The "请选择" placeholder blocks submission with a toast and sends no request.
        if ("请选择".equals(status)) {
            ToastUtils.show(adapter.context, "请选择审核状态");
        } else {
            // Status comes from the shown label, not the view's tag: "审核通过" gives 1, "审核不通过" gives
            // 2, and any other text, such as "待审核", stays 0.
            int statusValue = 0;
            if ("审核通过".equals(status)) {
                statusValue = 1;
            }
            if ("审核不通过".equals(status)) {
                statusValue = 2;
            }
            params.put("status",statusValue);
            // The opinion is sent under the key "view", taken as typed, including an empty string.
            params.put("view",((InvestigationRecordDetailAdapter.BottomViewHolder)holder).opinionEdit.getText().toString());
            HttpUtils.post("https://portal.example/api/v1.0/center/save_survey",this,params,new AuditSubmitCallback(this,(Activity) adapter.context, String.class));
        }
    }
}
