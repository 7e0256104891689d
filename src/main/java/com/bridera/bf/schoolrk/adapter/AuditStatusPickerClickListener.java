/*
 * Handles a tap on the footer's status view by building an AuditStatusPicker over three fixed
 * status options, titled "审核状态" with a "取消" cancel label, and registering an
 * AuditStatusSelectListener that writes the picked option back into the same footer.
 */
package com.bridera.bf.schoolrk.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.bridera.bf.schoolrk.bean.SelectItemBean;

import java.util.ArrayList;
import java.util.List;

class AuditStatusPickerClickListener implements View.OnClickListener {
    final InvestigationRecordDetailAdapter adapter;
    final ViewHolder holder;

    AuditStatusPickerClickListener(InvestigationRecordDetailAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        List<SelectItemBean> items = new ArrayList<SelectItemBean>();
        // The placeholder carries value "-1"; these labels must match the strings the submit
        // listener compares.
        items.add(new SelectItemBean("请选择","-1","审核状态"));
        items.add(new SelectItemBean("审核通过","1","审核状态"));
        items.add(new SelectItemBean("审核不通过","2","审核状态"));
        final AuditStatusPicker picker = new AuditStatusPicker(this, adapter.context, items, "审核状态", "取消");
        picker.setOnSelectListener(new AuditStatusSelectListener(this));
    }
}
