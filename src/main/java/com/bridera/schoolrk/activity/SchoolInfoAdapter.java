/*
 * List adapter for the user's schools on PersonalInfoActivity. Each bound row shows the school
 * name, keeps the id in a hidden text view, and wires three click listeners. Query and edit open
 * new screens with the school id, while delete calls the server and then removes the row through
 * SchoolDeleteCallback.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;
import android.os.Bundle;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.UserSchoolInfoListBean;

import java.util.List;

class SchoolInfoAdapter extends BaseHolderAdapter<UserSchoolInfoListBean> {
    /**
     * A single bundle is shared by the query and edit listeners of every row. Each click
     * overwrites its keys before an activity is opened.
     */
    Bundle bundle = new Bundle();
    final PersonalInfoActivity activity;

    SchoolInfoAdapter(PersonalInfoActivity activity, Context mContext, List<UserSchoolInfoListBean> mData, int itemLayoutId) {
        super(mContext, mData, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, final UserSchoolInfoListBean bean) {
        holder.setText(R.id.tv_id, bean.getId());
        holder.hideView(R.id.tv_id);
        holder.setText(R.id.tv_name, bean.getName());

        holder.setOnClickListener(R.id.tv_query, new SchoolQueryClickListener(this, bean));
        holder.setOnClickListener(R.id.tv_edit, new SchoolEditClickListener(this, bean));
        // The delete listener also receives the holder so SchoolDeleteCallback can read which row
        // position to remove.
        holder.setOnClickListener(R.id.img_delete, new SchoolDeleteClickListener(this, bean, holder));
    }
}
