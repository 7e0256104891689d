/*
 * Handles the edit icon on a group row. It reads the row's current name by the holder's position
 * and opens the group dialog prefilled with that name, with GroupRenameListener receiving the
 * confirmed name.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.adapter.CommonViewHolder;

class GroupEditClickListener implements View.OnClickListener {
    final CommonViewHolder holder;
    final MyGroupAdapter owner;

    GroupEditClickListener(MyGroupAdapter owner, CommonViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    public void onClick(View v) {
        // The position is read at click time, not at bind time, so the name belongs to the row the
        // holder shows now.
        String name = owner.activity.groups.get(holder.getPosition()).getName();
        owner.activity.showGroupDialog(name, new GroupRenameListener(this), true);
    }
}
