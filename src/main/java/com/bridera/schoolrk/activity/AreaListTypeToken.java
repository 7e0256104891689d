/*
 * Subclassing Gson's TypeToken captures List<AreaBean> so its getType() can describe that generic
 * list type; the activity is only stored.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AreaListTypeToken extends TypeToken<List<AreaBean>> {

    final RiskManagerInfoActivity activity;

    AreaListTypeToken(RiskManagerInfoActivity activity) {

        this.activity = activity;

    }
}
