/*
 * Runs after the delay set by InsuranceListCallback. It stops the refresh indicator, then either
 * shows a fixed list of three companies in OnlineCompensationActivity or shows a toast when
 * nothing was found.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.InsuranceInfo;
import com.bridera.bf.schoolrk.bean.OnlineCompensationBean;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class InsuranceListPostTask implements Runnable {
    final InsuranceListCallback owner;
    final List<InsuranceInfo> data;

    InsuranceListPostTask(InsuranceListCallback owner, List<InsuranceInfo> data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        // The refresh indicator ends on both branches.
        owner.owner.refreshLayout.endRefreshing();
        // A non-null but empty list still takes this branch.
        if (owner.code == 0 && data != null) {
            // Ids "1" to "3" are the ones CompensationItemClick opens a screen for.
            OnlineCompensationBean bean = new OnlineCompensationBean();
            bean.setId("1");
            bean.setTitle("示例承保机构1");
            OnlineCompensationBean bean2 = new OnlineCompensationBean();
            bean2.setId("2");
            bean2.setTitle("示例承保机构2");
            OnlineCompensationBean bean3 = new OnlineCompensationBean();
            bean3.setId("3");
            bean3.setTitle("示例承保机构3");
            List<OnlineCompensationBean> companies = new ArrayList();
            companies.add(bean);
            companies.add(bean2);
            companies.add(bean3);
            owner.owner.showList(companies);
        } else {
            ToastUtils.show(owner.owner, "没有查询到数据");
        }
    }
}
