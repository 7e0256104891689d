/*
 * On each click, builds three audit status options and opens a picker over them, with a
 * SelectItemTextListener to receive the choice.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.bean.SelectItemBean;

import java.util.ArrayList;
import java.util.List;

class CaseAuditStatusClickListener implements View.OnClickListener {

    /**
     * Supplies the activity that hosts the picker.
     */
    final CaseRecordDetailCallback callback;

    CaseAuditStatusClickListener(CaseRecordDetailCallback callback) {

        this.callback = callback;

    }

    /**
     * Builds a fresh three-entry list on each click. The picker shows them in order: "-1" first,
     * then "1" and "2".
     */
    @Override
    public void onClick(View view) {
        // Because the list is new on each click, entries never pile up across repeated opens.
        List<SelectItemBean> items = new ArrayList<>();
        items.add(new SelectItemBean("\u8bf7\u9009\u62e9", "-1", "\u5ba1\u6838\u72b6\u6001"));
        items.add(new SelectItemBean("\u5ba1\u6838\u901a\u8fc7", "1", "\u5ba1\u6838\u72b6\u6001"));
        // All three entries share one third argument, which is also the picker's title.
        items.add(new SelectItemBean("\u5ba1\u6838\u4e0d\u901a\u8fc7", "2", "\u5ba1\u6838\u72b6\u6001"));
        (new SelectItemPickerAdapter(this, this.callback.activity, items, "\u5ba1\u6838\u72b6\u6001", "\u53d6\u6d88")).setOnSelectListener(new SelectItemTextListener(this));
    }
}
