/*
 * Subclass of Gson's TypeToken that captures List<RiskPaperBean> as a runtime generic type for
 * JSON parsing.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.RiskPaperBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RiskPaperListType extends TypeToken<List<RiskPaperBean>> {

    final SpecialInvestigationActivity activity;

    RiskPaperListType(SpecialInvestigationActivity activity) {
        this.activity = activity;
    }
}
