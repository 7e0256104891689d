/*
 * Makes the radio buttons in MyGroupActivity's group list behave as a single choice. Each row's
 * state is kept in checkedMap, keyed by its position as a string.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.RadioButton;

import com.bridera.bf.schoolrk.adapter.CommonViewHolder;

/**
 * 分组列表的单选点击
 */
class GroupPageRadioClick implements View.OnClickListener {
    final MyGroupAdapter owner;
    final CommonViewHolder holder;
    final RadioButton radio;

    GroupPageRadioClick(MyGroupAdapter owner, CommonViewHolder holder, RadioButton radio) {
        this.owner = owner;
        this.holder = holder;
        this.radio = radio;
    }

    public void onClick(View v) {
        // 获取选中的项, 非选中的项全部设置为false
        for (String key : owner.activity.checkedMap.keySet()) {
            owner.activity.checkedMap.put(key, false);
        }
        // The tapped row is stored with the radio's current state. For example, tapping row 2
        // after row 0 leaves {"0": false, "2": true}.
        owner.activity.checkedMap.put(String.valueOf(holder.getPosition()), radio.isChecked());
        owner.activity.groupAdapter.notifyDataSetChanged();
        // selectedGroup is set even if the radio reads unchecked.
        owner.activity.selectedGroup = owner.activity.groups.get(holder.getPosition());
    }
}
