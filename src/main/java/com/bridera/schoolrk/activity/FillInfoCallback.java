/*
 * Network callback that takes the FillInfoBean question list for the investigation detail screen,
 * stores it on the activity and shows the first question.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.FillInfoBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

class FillInfoCallback extends DialogCallback<List<FillInfoBean>> {
    private final SchoolCarInvestigationDetailActivity activity;

    /**
     * The activity receives the results, while act and type go to DialogCallback, type being the
     * list type the response is read as.
     */
    FillInfoCallback(SchoolCarInvestigationDetailActivity activity, Activity act, Type type) {
        super(act, type);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean success, List<FillInfoBean> data, Request request, Response response) {
        // Only a zero code with non-null data changes the screen; any other response is ignored
        // here.
        if (code == 0) {
            if (data != null) {
                activity.setFillInfoList(data);
                // Index 0 is shown only after the list is set, because showQuestion reads from
                // that list.
                activity.showQuestion(0);
            }
        }
    }
}
