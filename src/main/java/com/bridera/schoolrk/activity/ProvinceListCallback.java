/*
 * Fills the activity's provinceList from the fetched province list. Unlike the city and county
 * callbacks it opens no picker and changes no view, and on a bad code or a missing body the list
 * stays as it was.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

class ProvinceListCallback extends DialogCallback<List<AreaBean>> {

    final EditSchoolInfoActivity activity;

    ProvinceListCallback(EditSchoolInfoActivity activity, Activity context, Type type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, List<AreaBean> list, Request request, Response response) {
        if (code == 0 && list != null) {
            activity.provinceList.clear();
            activity.provinceList.addAll(list);
        }
    }

}
