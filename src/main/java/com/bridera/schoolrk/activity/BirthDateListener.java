/*
 * Date picker callback for the birth date field of RiskManagerInfoActivity: a picked date later
 * than today is refused with a toast and the field is cleared, otherwise the date is written into
 * the field.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.utils.DateUtils;
import com.bridera.bf.schoolrk.utils.DatePickerHelper;
import com.bridera.bf.schoolrk.utils.ToastUtils;

class BirthDateListener extends DatePickerHelper {
    final RiskManagerInfoActivity activity;

    BirthDateListener(RiskManagerInfoActivity riskManagerInfoActivity, Activity activity) {
        super(activity);
        this.activity = riskManagerInfoActivity;
    }

    @Override
    public void onDateChanged(int viewId, String date) {
        switch (viewId) {
            case R.id.edt_birth_date:
                // Plain string comparison, which orders dates correctly only when both strings
                // share one fixed, zero-padded format; today itself passes because compareTo
                // returns 0.
                if (date.compareTo(DateUtils.getCurrentDate()) > 0) {
                    ToastUtils.show(this.activity, "出生日期不能大于当前时间");
                    this.activity.birthDateEdit.setText("");
                    return;
                }
                this.activity.birthDateEdit.setText(date);
                return;
            // Any id other than the birth date field leaves the field untouched.
            default:
                return;
        }
    }
}
