/*
 * Populates the school edit form from the fetched school record. Each picker-backed field
 * (province, city, county, nature, category) gets its display text plus its id or code as the view
 * tag, the same pairing the select listeners use, while the name, address, count and phone fields
 * are filled directly.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.SchoolInfoBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class EditSchoolInfoCallback extends DialogCallback<SchoolInfoBean> {

    final EditSchoolInfoActivity activity;

    EditSchoolInfoCallback(EditSchoolInfoActivity activity, Activity context, Class<SchoolInfoBean> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, SchoolInfoBean bean, Request request, Response response) {
        if(code == 0 && bean != null){
            // Every field is read through getUserSchoolInfo(), and the province, city and county
            // objects are dereferenced, so the record must carry all three.
            activity.provinceView.setText(bean.getUserSchoolInfo().getProvince().getName());
            activity.provinceView.setTag(bean.getUserSchoolInfo().getProvince().getId());

            activity.cityView.setText(bean.getUserSchoolInfo().getCity().getName());
            activity.cityView.setTag(bean.getUserSchoolInfo().getCity().getId());

            activity.countryView.setText(bean.getUserSchoolInfo().getCountry().getName());
            activity.countryView.setTag(bean.getUserSchoolInfo().getCountry().getId());

            activity.schoolNameEdit.setText(bean.getUserSchoolInfo().getName());
            activity.schoolAddressEdit.setText(bean.getUserSchoolInfo().getAddress());

            // The Lable getters give the shown text and the plain getters the stored code, the
            // same text and tag split the nature and category pickers apply.
            activity.natureView.setText(bean.getUserSchoolInfo().getNatureLable());
            activity.natureView.setTag(bean.getUserSchoolInfo().getNature());

            activity.categoryView.setText(bean.getUserSchoolInfo().getCategoryLable());
            activity.categoryView.setTag(bean.getUserSchoolInfo().getCategory());

            // String.valueOf turns each count into display text, for example a count of 12 shows
            // as "12".
            activity.classCountEdit.setText(String.valueOf(bean.getUserSchoolInfo().getClassCnt()));
            activity.studentCountEdit.setText(String.valueOf(bean.getUserSchoolInfo().getStudentCnt()));
            activity.staffCountEdit.setText(String.valueOf(bean.getUserSchoolInfo().getStaffCnt()));
            activity.schoolBusCountEdit.setText(String.valueOf(bean.getUserSchoolInfo().getSchoolbusCnt()));

            activity.phoneEdit.setText(bean.getUserSchoolInfo().getPhone());
        }
    }
}
