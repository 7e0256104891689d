/*
 * Handles taps in the company list of OnlineCompensationActivity. It reads the bean tagged on the
 * row's title view and opens OnlineCompensationCompany1Activity with the bean's id and title in a
 * Bundle under the keys "id" and "title".
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.bean.OnlineCompensationBean;
import com.bridera.bf.schoolrk.utils.ClickUtils;

class CompensationItemClick implements AdapterView.OnItemClickListener {
    final OnlineCompensationActivity owner;

    CompensationItemClick(OnlineCompensationActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap is skipped whenever ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) return;
        // The bean comes from the tag CompensationAdapter set on tv_title, not from the adapter by
        // position.
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        Bundle bundle = new Bundle();
        OnlineCompensationBean compensationBean = (OnlineCompensationBean) textView.getTag();
        bundle.putString("id", compensationBean.getId());
        bundle.putString("title", compensationBean.getTitle());
        // Ids "1", "2" and "3", the ones InsuranceListPostTask builds, each open the same screen
        // with the same bundle. Any other id does nothing.
        if ("1".equals(compensationBean.getId())) {
            owner.openActivity(OnlineCompensationCompany1Activity.class, bundle);
        } else if ("2".equals(compensationBean.getId())) {
            owner.openActivity(OnlineCompensationCompany1Activity.class, bundle);
        } else if ("3".equals(compensationBean.getId())) {
            owner.openActivity(OnlineCompensationCompany1Activity.class, bundle);
        }
    }
}
