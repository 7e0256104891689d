package com.bridera.schoolrk.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Keeps the yes and no buttons opposite and records the answer.
 */
class CheckedAnswerListener implements CompoundButton.OnCheckedChangeListener {

    private final RadioButton radioYes, radioNo;
    private final SchoolCarInvestigationDetailActivity activity;

    CheckedAnswerListener(SchoolCarInvestigationDetailActivity activity, RadioButton radioYes, RadioButton radioNo) {
        this.activity = activity;
        this.radioYes = radioYes;
        this.radioNo = radioNo;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both buttons are set explicitly, so the pair stays opposite. The answer goes to the
        // question at the activity's current index: the text of whichever button is now checked.
        radioYes.setChecked(isChecked);
        radioNo.setChecked(!isChecked);
        activity.fillInfoList.get(activity.index).setAnswer((isChecked ? radioYes : radioNo).getText().toString());
    }
}
