/*
 * Handles the reply that lists the cities of a province on the risk manager screen. The reply
 * replaces the activity's shared cityList in place. With autoSelect, cityView is filled at once
 * and the code chains into loadAreas for the first city; otherwise a CityPickerDialog opens and
 * its pick goes to CityPickListener. Any failure blanks cityView and areaView, so no stale city or
 * district remains.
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

/**
 * Handles the city list for a chosen province. autoSelect takes the first city instead of opening
 * a picker.
 */
class RiskManagerCityListCallback extends DialogCallback<List<AreaBean>> {

    final RiskManagerInfoActivity activity;
    final boolean autoSelect;

    /**
     * hostActivity and type go to DialogCallback, with type describing the List<AreaBean> the
     * reply is parsed into. autoSelect is fixed for each request.
     */
    RiskManagerCityListCallback(RiskManagerInfoActivity activity, Activity hostActivity, Type type, boolean autoSelect) {
        super(hostActivity, type);
        this.activity = activity;
        this.autoSelect = autoSelect;
    }

    @Override
    public void onResponse(boolean isFromCache, List<AreaBean> cities, Request request, Response response) {
        handleCities(isFromCache, cities,
                request, response);
    }

    /**
     * A failed request blanks both city and district, since neither can match the newly chosen
     * province.
     */
    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response,
                e);
        // Only the texts are cleared; the views' tags keep whatever they held before.
        this.activity.cityView.setText("");
        this.activity.areaView.setText("");
    }

    public void handleCities(boolean isFromCache, List<AreaBean> cities, Request request, Response response) {
        // A non-zero code or null list also blanks city and district, and the previous city list
        // is kept.
        if (this.code == 0 && cities != null) {
            // The list is cleared and refilled rather than replaced, so the picker, which is
            // handed this same cityList object, sees the new cities.
            this.activity.cityList.clear();
            this.activity.cityList.addAll(cities);
            // Auto-select relies on the reply holding at least one city. Its id goes in the view
            // tag, then its districts load with auto-select as well.
            if (this.autoSelect) {
                this.activity.cityView.setText(cities.get(0).getName());
                this.activity.cityView.setTag(cities.get(0).getId());
                this.activity.loadAreas(cities.get(0).getId(), true);
            } else {
                (new CityPickerDialog(this, this.activity, this.activity.cityList, "\u5e02", "\u53d6\u6d88")).setOnSelectListener(new CityPickListener(this));
            }
        } else {
            this.activity.cityView.setText("");
            this.activity.areaView.setText("");
        }

    }
}
