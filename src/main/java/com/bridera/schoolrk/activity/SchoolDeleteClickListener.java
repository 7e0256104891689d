/*
 * Click handler for a school row's delete icon. It posts the school's id as "schoolId" to the
 * school-info delete endpoint and hands the reply to SchoolDeleteCallback. It holds the adapter
 * and the row's holder so that callback can reach the activity, its school list and the row
 * position.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.UserSchoolInfoListBean;
import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.HashMap;

class SchoolDeleteClickListener implements View.OnClickListener {
    final SchoolInfoAdapter adapter;
    final UserSchoolInfoListBean bean;
    final CommonViewHolder holder;

    SchoolDeleteClickListener(SchoolInfoAdapter adapter, UserSchoolInfoListBean bean, CommonViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("schoolId", bean.getId());
        HttpUtils.post("https://campus.example/api/v1.0/center/schoolInfo_delete", this, params, new SchoolDeleteCallback(this, adapter.activity, String.class));
    }
}
