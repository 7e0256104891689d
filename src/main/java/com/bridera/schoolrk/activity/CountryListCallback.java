/*
 * Handles the county list fetched for a city. On a zero code it replaces the activity's
 * countryList and then either fills the county view from the first entry or opens a picker over
 * the list. A bad code, a missing body or an error clears the county text, and the base class
 * error handling runs first on the error path.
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

class CountryListCallback extends DialogCallback<List<AreaBean>> {

    final EditSchoolInfoActivity activity;
    final boolean autoSelect;

    CountryListCallback(EditSchoolInfoActivity activity, Activity context, Type type, boolean autoSelect) {
        super(context, type);
        this.activity = activity;
        this.autoSelect = autoSelect;
    }

    @Override
    public void onResponse(boolean isFromCache, List<AreaBean> list, Request request, Response response) {
        if (code == 0 && list != null) {
            // Clearing in place keeps the same list object that the picker dialog is given.
            activity.countryList.clear();
            activity.countryList.addAll(list);

            // autoSelect reads entry 0; a city without counties leaves the county blank ("" as the
            // id). This is the last level, so nothing is loaded next.
            if (autoSelect && list.isEmpty()) {
                activity.countryView.setText("");
                activity.countryView.setTag("");
            } else if(autoSelect){
                activity.countryView.setText(list.get(0).getName());
                activity.countryView.setTag(list.get(0).getId());
            } else {
                // A pick in this dialog goes through CountrySelectListener, which sets the county
                // text and its id tag.
                new CountryOptionsAdapter(this, activity, activity.countryList, "区", "取消").setOnSelectListener(new CountrySelectListener(this));
            }

        } else {
            activity.countryView.setText("");
        }
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        activity.countryView.setText("");
    }
}
