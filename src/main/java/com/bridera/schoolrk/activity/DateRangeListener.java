/*
 * Date picker callback that routes a picked date to the start or the end EditText given at
 * construction, chosen by the view id the picker was opened for. A date later than today is
 * refused with a toast and clears only the field it was meant for; today is accepted because
 * compareTo returns 0. Each field is checked against the current date on its own.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.widget.EditText;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.utils.DateUtils;
import com.bridera.bf.schoolrk.utils.DatePickerHelper;
import com.bridera.bf.schoolrk.utils.ToastUtils;

class DateRangeListener extends DatePickerHelper {
    final EditText end;
    final RiskManagerInfoActivity activity;
    final EditText start;

    DateRangeListener(RiskManagerInfoActivity riskManagerInfoActivity, Activity activity, EditText start, EditText end) {
        super(activity);
        this.activity = riskManagerInfoActivity;
        this.start = start;
        this.end = end;
    }

    @Override
    public void onDateChanged(int viewId, String date) {
        // date holds whichever date was picked; the view id says which field it is for.
        switch (viewId) {
            case R.id.edt_start_date:
                // Lexical comparison of date strings, so a later date compares greater only when
                // both strings use the same zero-padded format.
                if (date.compareTo(DateUtils.getCurrentDate()) > 0) {
                    ToastUtils.show(this.activity, "开始时间不能大于当前时间");
                    this.start.setText("");
                    return;
                }
                this.start.setText(date);
                return;
            case R.id.edt_end_date:
                if (date.compareTo(DateUtils.getCurrentDate()) > 0) {
                    ToastUtils.show(this.activity, "结束时间不能大于当前时间");
                    this.end.setText("");
                    return;
                }
                this.end.setText(date);
                return;
            // Any other view id changes neither field.
            default:
                return;
        }
    }
}
