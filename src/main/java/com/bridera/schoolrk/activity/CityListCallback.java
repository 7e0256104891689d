/*
 * Handles the city list fetched for a province. On a zero code it replaces the activity's
 * cityList, then either fills the city view from the first entry and chains to loading that city's
 * counties, or opens a picker over the list. A bad code, a missing body or an error clears both
 * the city and the county text.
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

class CityListCallback extends DialogCallback<List<AreaBean>> {

    final EditSchoolInfoActivity activity;
    final boolean autoSelect;

    CityListCallback(EditSchoolInfoActivity activity, Activity context, Type type, boolean autoSelect) {
        super(context, type);
        this.activity = activity;
        this.autoSelect = autoSelect;
    }

    @Override
    public void onResponse(boolean isFromCache, List<AreaBean> list, Request request, Response response) {
        if (code == 0 && list != null) {
            // Clear then addAll keeps the same list object that the picker dialog below is built
            // on.
            activity.cityList.clear();
            activity.cityList.addAll(list);

            if(autoSelect){
                activity.cityView.setText(list.get(0).getName());
                activity.cityView.setTag(list.get(0).getId());
                activity.loadCounties(list.get(0).getId(), true);
            } else {
                // A pick in this dialog goes through CitySelectListener, which sets the city and
                // loads its counties.
                new CityOptionsAdapter(this, activity, activity.cityList, "市", "取消").setOnSelectListener(new CitySelectListener(this));
            }

        } else {
            activity.cityView.setText("");
            activity.countryView.setText("");
        }
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        activity.cityView.setText("");
        activity.countryView.setText("");
    }
}
