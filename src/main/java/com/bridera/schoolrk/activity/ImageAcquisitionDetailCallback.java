/*
 * Loads the choice lists for image acquisition: on a zero code with a body, the school entries and
 * the picture address entries from the detail response are appended to the activity's schoolList
 * and addressList.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.model.service.ReportEntryDetailBean;

import okhttp3.Request;
import okhttp3.Response;

class ImageAcquisitionDetailCallback extends DialogCallback<ReportEntryDetailBean> {

    final ImageAcquisitionActivity activity;

    ImageAcquisitionDetailCallback(ImageAcquisitionActivity activity, Activity context, Class<ReportEntryDetailBean> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, ReportEntryDetailBean bean, Request request, Response response) {
        if(code == 0 && bean != null) {
            // Entries are appended to whatever the lists already hold.
            activity.schoolList.addAll(bean.getGet_my_school());
            activity.addressList.addAll(bean.getPicture_adress());
        }
    }
}
