/*
 * Gson TypeToken capturing List<RiskTipBase> to parse a tip list; the stored activity is not read
 * here.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.RiskTipBase;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RiskTipListToken extends TypeToken<List<RiskTipBase>> {
    private final SecurityInfoActivity activity;

    RiskTipListToken(SecurityInfoActivity activity) {
        this.activity = activity;
    }
}
