/*
 * Handles a tap on the audit-status control: it builds a three-entry option list, a "请选择" (please
 * select) placeholder with value "-1" followed by approved ("1") and not approved ("2"). It then
 * wraps the list in an AuditStatusPicker tied to the owning detail activity and registers the
 * listener that writes the choice back.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.bean.SelectItemBean;

import java.util.ArrayList;
import java.util.List;

class AuditStatusClickListener implements View.OnClickListener {

    /**
     * 我所在的回调类
     */
    final CollectionRecordDetailCallback owner;

    AuditStatusClickListener(CollectionRecordDetailCallback owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        List<SelectItemBean> auditStatus = new ArrayList<>();
        auditStatus.add(new SelectItemBean("请选择","-1","审核状态"));
        auditStatus.add(new SelectItemBean("审核通过","1","审核状态"));
        auditStatus.add(new SelectItemBean("审核不通过","2","审核状态"));

        AuditStatusPicker auditStatusPicker = new AuditStatusPicker(this,owner.activity,auditStatus,
                "审核状态","取消");

        auditStatusPicker.setOnSelectListener(new AuditStatusSelectListener(this));
    }
}
