/*
 * Gson TypeToken that captures List<FillInfoBean> so the question list can be parsed; the stored
 * activity is not read here.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.FillInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FillInfoListToken extends TypeToken<List<FillInfoBean>> {
    private final SchoolCarInvestigationDetailActivity activity;

    FillInfoListToken(SchoolCarInvestigationDetailActivity activity) {
        this.activity = activity;
    }
}
