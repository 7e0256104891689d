/*
 * Handles the save tap on the audit screen. It guards against fast repeat clicks and reads the
 * status text the picker left in statusView. The placeholder is refused with a toast; any other
 * text becomes a numeric code passed to the activity's saveAuditStatus.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Save click on the audit screen. Its field is a CaseRecordDetailCallback, whose own activity
 * holds the views.
 */
class CaseAuditSubmitClickListener
        implements View.OnClickListener {
    /**
     * Gives access to the activity's intent, statusView and saveAuditStatus.
     */
    final CaseRecordDetailCallback callback;

    CaseAuditSubmitClickListener(CaseRecordDetailCallback caseRecordDetailCallback) {
        this.callback = caseRecordDetailCallback;
    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast are ignored, so repeated taps do not send repeated saves.
        if (!ClickUtils.isFastClick()) {
            Map<String, Object> validationMap = new HashMap<>();
            validationMap.put("id",callback.activity.getIntent().getStringExtra("id"));
            // The status comes from the view's text, not its tag, so the checks below depend on
            // the exact labels shown.
            String status = callback.activity.statusView.getText().toString();
            // "请选择" is the placeholder text; no status has been picked yet.
            if ("请选择".equals(status)) {
                ToastUtils.show(callback.activity, "请选择审核状态");
            } else {
                // Maps the shown text to a code: 审核通过 gives 1, 审核不通过 gives 2, any other text gives
                // 0.
                int verificationStatus=0;
                if ("审核通过".equals(status)) {
                    verificationStatus = 1;
                }
                if ("审核不通过".equals(status)) {
                    verificationStatus = 2;
                }
                // For example, the text 审核不通过 leads to saveAuditStatus(2).
                callback.activity.saveAuditStatus(verificationStatus);
            }
        }
    }
}
