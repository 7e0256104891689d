/*
 * Binds each OnlineCompensationBean to a list row that shows only its title. The bean is also
 * stored as the tag of the title view, and Company1ItemClick reads it back from there to learn
 * which entry was tapped.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.OnlineCompensationBean;

import java.util.List;

/**
 * 保险公司名单列表
 */
class Company1Adapter extends BaseHolderAdapter<OnlineCompensationBean> {
    final OnlineCompensationCompany1Activity owner;

    Company1Adapter(OnlineCompensationCompany1Activity owner, Context context, List<OnlineCompensationBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.owner = owner;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, OnlineCompensationBean compensationBean) {
        // A null bean leaves the row's text and tag as they were, so a recycled row keeps what it
        // showed before.
        if (compensationBean != null) {
            // The tag goes on tv_title, not on the row, because that is the view the click
            // listener looks up.
            holder.getView(R.id.tv_title).setTag(compensationBean);
            holder.setText(R.id.tv_title, compensationBean.getTitle());
        }
    }
}
