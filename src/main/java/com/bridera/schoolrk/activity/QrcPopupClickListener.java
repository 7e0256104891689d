/*
 * Handles clicks inside the QR-code popup on the risk-warning detail screen. Its confirm button
 * needs a QR code to be set. It may then show the QR image in the follow block and close the
 * popup. Any other view skips straight to the shared tail, which adjusts the follow views and
 * dismisses the popup.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

class QrcPopupClickListener implements View.OnClickListener {

    final TextView statusView;
    final RiskWarningDetailActivity activity;
    final PopupWindow popupWindow;

    QrcPopupClickListener(RiskWarningDetailActivity activity, TextView statusView, PopupWindow popupWindow) {

        this.activity = activity;
        this.statusView = statusView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // Only btn_confirm has its own branch; every other id falls through to the tail below.
        switch (view.getId()) {
            case R.id.btn_confirm:
                // With no QR code the method returns early, so a toast appears and the popup stays
                // open.
                if (activity.qrcode == null) {
                    ToastUtils.show(this.activity.getApplication(), "请添加二维码！");
                    return;
                }

                // A fast repeat tap returns without dismissing; a normal tap breaks out to the
                // tail.
                if (!ClickUtils.isFastClick()) {
                    if (this.statusView.getVisibility() == View.GONE && this.activity.qrcode != null) {
                        Glide.with(this.activity.context).load("http://api.example" + this.activity.qrcode.getQrc()).error(R.mipmap.default_image1).into(this.activity.followImage);
                        this.activity.findViewById(R.id.ll_follow).setVisibility(View.VISIBLE);
                    }
                    break;
                }
                return;
            default:
        }
        // Hides the add button and makes the follow block rerun showGroupPopup when tapped.
        if (this.activity.qrcode != null) {
            this.activity.addImage.setVisibility(View.GONE);
            this.activity.findViewById(R.id.ll_follow).setOnClickListener(new FollowClickListener(this));
        }
        // Reached by a normal confirm tap or any other view; fast confirm taps and a missing QR
        // code return earlier.
        this.popupWindow.dismiss();
    }
}
