/*
 * Delete button on a group row. It opens MyGroupActivity's group dialog with the row's group name,
 * and the attached DeleteGroupPageConfirm sends the delete request once the user confirms.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.adapter.CommonViewHolder;

/**
 * 删除单个分组
 */
class GroupItemDeleteClick implements View.OnClickListener {
    final MyGroupAdapter owner;
    final CommonViewHolder holder;

    GroupItemDeleteClick(MyGroupAdapter owner, CommonViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    public void onClick(View v) {
        // 显示对话框
        String groupName = owner.activity.groups.get(holder.getPosition()).getName();
        owner.activity.showGroupDialog(groupName, new DeleteGroupPageConfirm(this), false);
    }
}
