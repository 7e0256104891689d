/*
 * Shares the QR code picked in MyGroupStaffActivity through shareToWeChat. The link is a fixed
 * host prefix followed by selectedCode.getShareQrc().
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.utils.ClickUtils;

class ShareQrcClickListener implements View.OnClickListener {
    final MyGroupStaffActivity owner;

    ShareQrcClickListener(MyGroupStaffActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) return;
        // Sharing happens only when selectedCode has a getQrc() value; selectedCode itself is set
        // by QrcChildClickListener.
        if (owner.selectedCode.getQrc() != null) {
            owner.shareToWeChat(1, "二维码", "二维码", "图片路径", "http://backend.example" + owner.selectedCode.getShareQrc());
        }
    }
}
