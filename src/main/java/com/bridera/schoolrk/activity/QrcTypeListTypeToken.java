/*
 * Gson TypeToken that captures List<QrcTypeBase> so getType() yields the generic list type; it
 * only stores the activity reference.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.QrcTypeBase;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class QrcTypeListTypeToken extends TypeToken<List<QrcTypeBase>> {

    final RiskWarningDetailActivity activity;

    QrcTypeListTypeToken(RiskWarningDetailActivity activity) {

        this.activity = activity;

    }
}
