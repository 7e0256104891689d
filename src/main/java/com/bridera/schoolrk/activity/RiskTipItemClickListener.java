/*
 * Click handler for a security-tip list row that opens a screen for the row's tip and passes the
 * tip's id as classifyId along with its title. The tip is read from the tag on the row's tv_title
 * view.
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.bean.RiskTipBase;
import com.bridera.bf.schoolrk.utils.ClickUtils;

class RiskTipItemClickListener implements View.OnClickListener {
    private final SecurityTipAdapter adapter;

    RiskTipItemClickListener(SecurityTipAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) return;
        TextView textView = (TextView) v.findViewById(R.id.tv_title);
        Bundle bundle = new Bundle();
        // The tag must hold a RiskTipBase; getIsType true opens SecurityInfoActivity, false opens
        // RiskWarningDetailActivity, and both get the same bundle keys.
        RiskTipBase tip = (RiskTipBase) textView.getTag();
        if (tip.getIsType()) {
            bundle.putString("classifyId", tip.getId());
            bundle.putString("title", tip.getTitle());
            adapter.activity.openActivity(SecurityInfoActivity.class, bundle);
        } else {
            bundle.putString("classifyId", tip.getId());
            bundle.putString("title", tip.getTitle());
            adapter.activity.openActivity(RiskWarningDetailActivity.class, bundle);
        }
    }
}
