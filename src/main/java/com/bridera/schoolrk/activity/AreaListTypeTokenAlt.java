/*
 * A second Gson TypeToken for List<AreaBean>, whose getType() gives the generic list type for
 * parsing; it only stores the activity.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AreaListTypeTokenAlt extends TypeToken<List<AreaBean>> {

    final RiskManagerInfoActivity activity;

    AreaListTypeTokenAlt(RiskManagerInfoActivity activity) {

        this.activity = activity;

    }
}
