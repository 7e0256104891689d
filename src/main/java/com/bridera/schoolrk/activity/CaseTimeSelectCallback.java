/*
 * A date picker callback for ReportActivity that fills etCxdate only when the picker was opened
 * with the R.id.cxdate_layout flag; every other flag id is ignored.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.utils.DatePickerHelper;
import com.bridera.bf.schoolrk.utils.DateUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

class CaseTimeSelectCallback extends DatePickerHelper {
    final ReportActivity activity;

    CaseTimeSelectCallback(ReportActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onDateChanged(int flagId, String dateStr) {
        switch (flagId) {
            case R.id.cxdate_layout:
                // a date later than the current one is rejected and cleared
                if (dateStr.compareTo(DateUtils.getCurrentDate()) > 0) {
                    ToastUtils.show(activity, "出险时间不能大于当前时间");
                    // Clearing the field here also wipes any earlier valid date, so the user must
                    // pick again.
                    activity.etCxdate.setText("");
                    return;
                }
                activity.etCxdate.setText(dateStr);
                return;
            default:
                return;
        }
    }
}
