/*
 * Runs when the user confirms a QR code delete in MyGroupStaffActivity. It posts the id of the
 * activity's selectedCode, and DeleteQrcCallback handles the reply.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

class DeleteQrcConfirm implements StaffInputCallback {
    final MyGroupStaffActivity owner;

    DeleteQrcConfirm(MyGroupStaffActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String name) {
        // 删除二维码
        String url = "https://backend.example/api/v1.0/risk/detele_qrc";
        Map<String, Object> params = new HashMap<>();
        // selectedCode is the entry QrcChildClickListener stored when a child row was tapped.
        params.put("id", owner.selectedCode.getId());
        DeleteQrcCallback callback = new DeleteQrcCallback(this, owner, String.class);
        HttpUtils.post(url, owner, params, callback);
    }
}
