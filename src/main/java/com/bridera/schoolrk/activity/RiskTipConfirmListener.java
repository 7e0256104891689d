/*
 * Click handler for a risk-tip popup on the security info screen. A confirm click while textView
 * is hidden opens the share popup for the tip, provided a QR code is set; other clicks just close
 * the popup.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.bean.RiskTipBase;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

class RiskTipConfirmListener implements View.OnClickListener {

    private final RiskTipBase tip;
    private final PopupWindow popupWindow;
    private final TextView textView;
    private final SecurityInfoActivity activity;

    RiskTipConfirmListener(SecurityInfoActivity activity, TextView textView, RiskTipBase tip, PopupWindow popupWindow) {
        this.activity = activity;
        this.textView = textView;
        this.tip = tip;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before anything else runs.
        if (ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (textView.getVisibility() == View.GONE) {
                    // With no QR code chosen, a toast asks for one and the method returns early,
                    // so the popup stays open.
                    if (activity.qrcBase == null) {
                        ToastUtils.show(activity.getApplication(), "请添加二维码！");
                        return;
                    }
                    activity.showSharePopup(tip);
                }
                break;
        }
        // Reached for any other button id, for confirm while textView is visible, and after the
        // share popup is shown.
        popupWindow.dismiss();
    }
}
