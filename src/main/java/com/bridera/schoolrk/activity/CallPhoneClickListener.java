/*
 * Handles a click that dials a given phone number from the telephone consultation screen, then
 * closes the dialog it was given. A null or blank number shows a toast and dials nothing.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bridera.bf.schoolrk.utils.ToastUtils;

class CallPhoneClickListener implements View.OnClickListener {

    final TelephoneConsultationActivity activity;
    final String phone;
    final Dialog dialog;

    CallPhoneClickListener(TelephoneConsultationActivity activity, String phone, Dialog dialog) {
        this.activity = activity;
        this.phone = phone;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means a number made only of spaces counts as missing.
        if (phone != null && !"".equals(phone.trim())) {
            //有电话号码
            ToastUtils.show(activity.getApplication(), "有电话号码" + phone);

            // ACTION_CALL starts the call directly instead of opening the dialer, so Android
            // requires the CALL_PHONE permission for this to succeed.
            Intent cal_intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            activity.startActivity(cal_intent);
        } else {
            //没有电话号码
            ToastUtils.show(activity.getApplication(), "没有电话号码！");
        }
        // Dismissal sits outside both branches, so the dialog closes whether or not a call was
        // started.
        dialog.dismiss();
    }
}
