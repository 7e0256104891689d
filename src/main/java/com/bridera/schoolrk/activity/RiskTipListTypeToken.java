/*
 * Gson TypeToken capturing List<RiskTipBase> for getType(); the activity is only stored.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.RiskTipBase;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RiskTipListTypeToken extends TypeToken<List<RiskTipBase>> {

    final RiskWarningActivity activity;

    RiskTipListTypeToken(RiskWarningActivity activity) {

        this.activity = activity;

    }
}
