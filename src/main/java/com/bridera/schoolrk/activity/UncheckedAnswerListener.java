package com.bridera.schoolrk.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Keeps the yes and no buttons opposite and records the answer.
 */
class UncheckedAnswerListener implements CompoundButton.OnCheckedChangeListener {

    private final RadioButton radioYes, radioNo;
    private final SchoolCarInvestigationDetailActivity activity;

    UncheckedAnswerListener(SchoolCarInvestigationDetailActivity activity, RadioButton radioYes, RadioButton radioNo) {
        this.activity = activity;
        this.radioYes = radioYes;
        this.radioNo = radioNo;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Setting both buttons keeps them opposite. The current question's answer is the text of
        // whichever button is now checked.
        radioYes.setChecked(isChecked);
        radioNo.setChecked(!isChecked);
        activity.fillInfoList.get(activity.index).setAnswer((isChecked ? radioYes : radioNo).getText().toString());
    }
}
