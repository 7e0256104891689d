/*
 * Captures the generic type List<AreaBean> as a Gson TypeToken subclass, so a JSON array can be
 * parsed into that list type despite erasure.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AreaListType extends TypeToken<List<AreaBean>> {
    final RiskManagerInfoActivity activity;

    AreaListType(RiskManagerInfoActivity riskManagerInfoActivity) {
        this.activity = riskManagerInfoActivity;
    }
}
