/*
 * Click listener that opens the shared date picker for R.id.edt_start_date; the date callbacks
 * match on that id and write the chosen value into the start date field.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.utils.DatePickerHelper;

class StartDatePickerClickListener
        implements View.OnClickListener {
    final RiskManagerInfoActivity activity;
    final DatePickerHelper picker;

    StartDatePickerClickListener(RiskManagerInfoActivity riskManagerInfoActivity, DatePickerHelper datePickerHelper) {
        this.activity = riskManagerInfoActivity;
        this.picker = datePickerHelper;
    }

    @Override
    public void onClick(View v) {
        this.picker.show(R.id.edt_start_date);
    }
}
