/*
 * Opens EditSchoolInfoActivity for the clicked school by writing its id under "schoolId" into the
 * adapter's shared bundle and passing that bundle to openActivity.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.bean.UserSchoolInfoListBean;

class SchoolEditClickListener implements View.OnClickListener {
    final SchoolInfoAdapter adapter;
    final UserSchoolInfoListBean bean;

    SchoolEditClickListener(SchoolInfoAdapter adapter, UserSchoolInfoListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.bundle.putString("schoolId", bean.getId());
        adapter.activity.openActivity(EditSchoolInfoActivity.class, adapter.bundle);
    }
}
