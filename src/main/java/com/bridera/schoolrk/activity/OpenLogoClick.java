/*
 * Click on the QR list's empty view. It opens MyLogoActivity and finishes MyGroupStaffActivity,
 * reached through QrcTypeListCallback.owner.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

class OpenLogoClick implements View.OnClickListener {
    final QrcTypeListCallback owner;

    OpenLogoClick(QrcTypeListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 打开LOGO页面
        owner.owner.openActivity(MyLogoActivity.class);
        owner.owner.finish();
    }
}
