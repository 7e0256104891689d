/*
 * Builds the three review status choices and a picker dialog for them when the status view is
 * tapped. The selection is routed to ReviewStatusSelectListener.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.bean.SelectItemBean;

import java.util.ArrayList;
import java.util.List;

class ReviewStatusClickListener implements View.OnClickListener {

    final CollectionDetailCallback parent;

    ReviewStatusClickListener(CollectionDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        //默认设置
        List<SelectItemBean> list = new ArrayList<>();
        // Option values -1, 1 and 2 match the tags CollectionDetailCallback sets, with -1 for the
        // unselected placeholder.
        list.add(new SelectItemBean("请选择", "-1", "审核状态"));
        list.add(new SelectItemBean("审核通过", "1", "审核状态"));
        list.add(new SelectItemBean("审核不通过", "2", "审核状态"));

        ReviewStatusDialog dg = new ReviewStatusDialog(this, parent.activity, list, "审核状态", "取消");
        dg.setOnSelectListener(new ReviewStatusSelectListener(this));
    }
}
