/*
 * Fetches the districts of a city and applies them to RiskManagerInfoActivity's areaList and area
 * field. With autoSelect it fills the field from the reply. Without it, it builds a district
 * picker whose listener writes the choice back. Errors and failed replies blank the area text.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class DistrictListCallback extends DialogCallback<List<AreaBean>> {

    final RiskManagerInfoActivity activity;
    /**
     * Chooses between filling the area field directly (true) and offering a picker (false).
     */
    final boolean autoSelect;

    DistrictListCallback(RiskManagerInfoActivity activity, Activity hostActivity, Type type, boolean autoSelect) {
        super(hostActivity, type);
        this.activity = activity;
        this.autoSelect = autoSelect;
    }

    @Override
    public void onResponse(boolean isFromCache, List<AreaBean> districts, Request request, Response response) {
        handleDistricts(isFromCache, districts,
                request, response);
    }

    /**
     * The parent runs its own error handling first; afterwards only the visible area text is
     * cleared, while the tag and areaList keep their old values.
     */
    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response,
                e);
        this.activity.areaView.setText("");
    }

    /**
     * Requires code 0 and a non-null list. Otherwise areaList is left unchanged.
     */
    public void handleDistricts(boolean isFromCache, List<AreaBean> districts, Request request, Response response) {
        if (this.code == 0 && districts != null) {
            this.activity.areaList.clear();
            this.activity.areaList.addAll(districts);
            // Auto-select takes the first district; a city without districts leaves none picked.
            if (this.autoSelect && districts.isEmpty()) {
                // The tag is nulled as well as the text, so no stale district id remains once the
                // new city turns out to have no districts.
                this.activity.areaView.setText("");
                this.activity.areaView.setTag(null);
            } else if (this.autoSelect) {
                this.activity.areaView.setText(districts.get(0).getName());
                this.activity.areaView.setTag(districts.get(0).getId());
            } else {
                (new DistrictPickerDialog(this, this.activity, this.activity.areaList, "\u533a", "\u53d6\u6d88")).setOnSelectListener(new DistrictPickListener(this));
            }
        } else {
            // When code is not 0 or the body is null, only the text is blanked; the tag and the
            // previous areaList stay as they were.
            this.activity.areaView.setText("");
        }

    }
}
