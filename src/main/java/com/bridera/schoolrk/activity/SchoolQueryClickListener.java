/*
 * Opens SchoolInfoActivity for the clicked school, writing its id as "schoolId" and its name as
 * "title" into the adapter's shared bundle, then passing that bundle to openActivity.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.bean.UserSchoolInfoListBean;

class SchoolQueryClickListener implements View.OnClickListener {
    final SchoolInfoAdapter adapter;
    final UserSchoolInfoListBean bean;

    SchoolQueryClickListener(SchoolInfoAdapter adapter, UserSchoolInfoListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.bundle.putString("schoolId", bean.getId());
        adapter.bundle.putString("title", bean.getName());
        adapter.activity.openActivity(SchoolInfoActivity.class, adapter.bundle);
    }
}
