/*
 * Subclass of Gson's TypeToken that captures List<InsuranceInfo> as a runtime generic type for
 * JSON parsing.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.InsuranceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class InsuranceListType extends TypeToken<List<InsuranceInfo>> {

    final TelephoneConsultationActivity activity;

    InsuranceListType(TelephoneConsultationActivity activity) {
        this.activity = activity;
    }
}
