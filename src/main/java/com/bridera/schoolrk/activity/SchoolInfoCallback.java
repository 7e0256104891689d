/*
 * Network callback that fills the school info screen's views from a UserSchoolInfoBean. Only a
 * zero code with non-null data writes anything; otherwise the views keep what they showed.
 * Province, city and country names are read from nested objects, so each of those must also be
 * non-null in the data.
 */
package com.bridera.schoolrk.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Gravity;

import com.bridera.bf.schoolrk.bean.UserSchoolInfoBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class SchoolInfoCallback extends DialogCallback<UserSchoolInfoBean> {
    private final SchoolInfoActivity activity;

    /**
     * clazz is the bean class that is handed to DialogCallback together with act.
     */
    SchoolInfoCallback(SchoolInfoActivity activity, Activity act, Class<UserSchoolInfoBean> clazz) {
        super(act, clazz);
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onResponse(boolean isFromCache, UserSchoolInfoBean data, Request request, Response response) {
        if (code == 0) {
            if (data != null) {
                activity.provinceView.setText(data.getProvince().getName());
                activity.cityView.setText(data.getCity().getName());
                activity.countryView.setText(data.getCountry().getName());
                activity.schoolNameView.setText(data.getName());
                activity.schoolAddressView.setText(data.getAddress());
                // A single-line address is aligned to the right.
                if (activity.schoolAddressView.getLineCount() == 1) {
                    activity.schoolAddressView.setGravity(Gravity.RIGHT);
                }
                activity.schoolNatureView.setText(data.getNature());
                activity.schoolCategoryView.setText(data.getCategory());

                // The counts are numbers, so String.valueOf turns them into text; an int passed
                // straight to setText would be taken as a resource id.
                activity.classCountView.setText(String.valueOf(data.getClassCnt()));
                activity.studentCountView.setText(String.valueOf(data.getStudentCnt()));
                activity.staffCountView.setText(String.valueOf(data.getStaffCnt()));
                activity.schoolbusCountView.setText(String.valueOf(data.getSchoolbusCnt()));

                activity.phoneView.setText(data.getPhone());
            }
        }
    }
}
