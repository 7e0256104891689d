/*
 * Handles taps in the list of OnlineCompensationCompany1Activity. It reads the bean tagged on the
 * row's title view and opens ReportActivity with the bean's id and title in a Bundle under the
 * keys "id" and "title".
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.bean.OnlineCompensationBean;
import com.bridera.bf.schoolrk.utils.ClickUtils;

class Company1ItemClick implements AdapterView.OnItemClickListener {
    final OnlineCompensationCompany1Activity owner;

    Company1ItemClick(OnlineCompensationCompany1Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap is skipped whenever ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) return;
        // The bean comes from the tag Company1Adapter set on tv_title, not from the adapter by
        // position.
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        Bundle bundle = new Bundle();
        OnlineCompensationBean compensationBean = (OnlineCompensationBean) textView.getTag();
        bundle.putString("id", compensationBean.getId());
        bundle.putString("title", compensationBean.getTitle());
        // Ids "1", "2" and "3" each open ReportActivity with the same bundle; for example, id "2"
        // arrives there as id "2" with its title. Any other id does nothing.
        if ("1".equals(compensationBean.getId())) {
            owner.openActivity(ReportActivity.class, bundle);
        } else if ("2".equals(compensationBean.getId())) {
            owner.openActivity(ReportActivity.class, bundle);
        } else if ("3".equals(compensationBean.getId())) {
            owner.openActivity(ReportActivity.class, bundle);
        }
    }
}
