/*
 * Posts a new group's confirmed name, with no id, to the save endpoint, and MyGroupSaveCallback
 * then reloads the group list. Unlike a rename, no local list entry changes until the reload
 * returns.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

class MyGroupAddNameListener implements InputCallback {
    final MyGroupAddClickListener parent;

    MyGroupAddNameListener(MyGroupAddClickListener parent) {
        this.parent = parent;
    }

    public void onConfirm(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        HttpUtils.post("https://school.example/api/v1.0/risk/save_risk_qrc_type", parent.activity, params,
                new MyGroupSaveCallback(this, parent.activity, String.class));
    }
}
