/*
 * Share button handler for a tip row. After dropping rapid repeat clicks, it asks the adapter's
 * activity for the group popup when the tip is isShareMore, otherwise the single share popup.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.bean.RiskTipBase;
import com.bridera.bf.schoolrk.utils.ClickUtils;

class RiskTipShareClickListener implements View.OnClickListener {
    private final RiskTipBase tip;
    private final SecurityTipAdapter adapter;

    RiskTipShareClickListener(SecurityTipAdapter adapter, RiskTipBase model) {
        this.adapter = adapter;
        tip = model;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) return;
        if (tip.isShareMore()) {
            adapter.activity.showGroupPopup(tip);
        } else {
            adapter.activity.showSharePopup(tip);
        }
    }
}
