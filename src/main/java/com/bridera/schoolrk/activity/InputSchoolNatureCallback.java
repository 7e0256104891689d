/*
 * Appends the school nature and school category options from a detail response to the input
 * activity's two lists. This happens only when the inherited code is 0 and the data is non-null.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.model.service.ReportEntryDetailBean;

import okhttp3.Request;
import okhttp3.Response;

class InputSchoolNatureCallback extends DialogCallback {
    final InputSchoolInfoActivity inputActivity;
    InputSchoolNatureCallback(InputSchoolInfoActivity activity, Activity owner, Class type) { super(owner, type); inputActivity = activity; }
    public void handleNatureDetail(boolean isFromCache, ReportEntryDetailBean data, Request request, Response response) {
        if (code == 0) {
            if (data != null) {
                // Nothing is cleared first, so each successful response extends what the lists
                // already hold, and a second call adds the same options again.
                inputActivity.natureItems.addAll(data.getUser_school_nature());
                inputActivity.categoryItems.addAll(data.getUser_school_category());
            }
        }
    }
    @Override public void onResponse(boolean isFromCache, Object data, Request request, Response response) {
        handleNatureDetail(isFromCache, (ReportEntryDetailBean) data, request, response);
    }
}
