/*
 * Receives dates from the date picker and, for the edt_caseTime flag only, writes them to the case
 * time field. It refuses any date after the current one with a toast.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.utils.DatePickerHelper;
import com.bridera.bf.schoolrk.utils.DateUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

class ReportEntryCaseTimeSelectCallback extends DatePickerHelper {
    final ReportEntryDetailActivity activity;

    ReportEntryCaseTimeSelectCallback(ReportEntryDetailActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onDateChanged(int flagId, String dateStr) {
        switch (flagId) {
            case R.id.edt_caseTime:
                // a date later than the current one is rejected and cleared
                if (dateStr.compareTo(DateUtils.getCurrentDate()) > 0) {
                    ToastUtils.show(activity, "出险时间不能大于当前时间");
                    activity.caseTimeEdit.setText("");
                    return;
                }
                activity.caseTimeEdit.setText(dateStr);
                return;
            // Any other flag is ignored.
            default:
                return;
        }
    }
}
