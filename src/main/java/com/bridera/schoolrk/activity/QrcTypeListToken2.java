package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.QrcTypeBase;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<QrcTypeBase> for Gson parsing. The activity is not read.
 */
class QrcTypeListToken2 extends TypeToken<List<QrcTypeBase>> {
    private final SecurityInfoActivity activity;

    QrcTypeListToken2(SecurityInfoActivity activity) {
        this.activity = activity;
    }
}
