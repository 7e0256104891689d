/*
 * List adapter for the insurance entries on the telephone consultation screen. Each row binds
 * name, phone and logo.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.InsuranceInfo;

import java.util.List;

class InsuranceAdapter extends BaseHolderAdapter<InsuranceInfo> {

    final TelephoneConsultationActivity activity;

    InsuranceAdapter(TelephoneConsultationActivity activity, Context context, List<InsuranceInfo> mList, int layoutId) {
        super(context, mList, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, InsuranceInfo item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_phone, item.getTel());
        // The logo URL is the server host plus the item's logo path. The default mipmap is shown
        // when that image cannot be used.
        holder.setImageUrlWithDefault(R.id.img, "http://server.example" + item.getLogo(), R.mipmap.ic_insurance_default);
    }
}
