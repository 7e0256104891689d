/*
 * Runs when the user confirms the group delete dialog. It posts the id of the group at the tapped
 * row's position to the delete endpoint, and DeleteGroupPageCallback handles the reply.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

class DeleteGroupPageConfirm implements InputCallback {
    final GroupItemDeleteClick owner;

    DeleteGroupPageConfirm(GroupItemDeleteClick owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String name) {
        // 执行删除分组
        String url = "https://backend.example/api/v1.0/risk/delete_risk_qrc_type";
        Map<String, Object> params = new HashMap<>();
        // The group is looked up in MyGroupActivity.groups by the holder's position, through
        // GroupItemDeleteClick.
        params.put("id", owner.owner.activity.groups.get(owner.holder.getPosition()).getId());
        DeleteGroupPageCallback callback = new DeleteGroupPageCallback(this, owner.owner.activity, String.class);
        HttpUtils.post(url, this, params, callback);
    }
}
