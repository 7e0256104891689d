/*
 * Gson TypeToken that holds List<QrcTypeBase> with its generic type intact, for
 * MyGroupStaffActivity's QR group request.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.QrcTypeBase;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class QrcTypeListToken extends TypeToken<List<QrcTypeBase>> {
    final MyGroupStaffActivity owner;

    QrcTypeListToken(MyGroupStaffActivity owner) {
        this.owner = owner;
    }
}
