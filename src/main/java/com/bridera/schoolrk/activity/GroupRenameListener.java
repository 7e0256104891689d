/*
 * Receives the confirmed name from the rename dialog. It first renames the local group at the
 * holder's position, then posts that group's id and the new name; GroupRenameCallback redraws the
 * list on success.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

class GroupRenameListener implements InputCallback {
    final GroupEditClickListener parent;

    GroupRenameListener(GroupEditClickListener parent) {
        this.parent = parent;
    }

    public void onConfirm(String name) {
        parent.owner.activity.groups.get(parent.holder.getPosition()).setName(name);

        Map<String, Object> params = new HashMap<>();
        // The id is what sets this request apart from MyGroupAddNameListener, which posts to the
        // same endpoint with a name only.
        params.put("id", parent.owner.activity.groups.get(parent.holder.getPosition()).getId());
        params.put("name", name);

        HttpUtils.post("https://school.example/api/v1.0/risk/save_risk_qrc_type", this, params,
                new GroupRenameCallback(this, parent.owner.activity, String.class));
    }
}
