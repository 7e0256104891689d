/*
 * Gson TypeToken capturing List<SchoolSelectItemBean> so a school list response can be parsed; the
 * stored activity is not read here.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SchoolSelectItemListToken extends TypeToken<List<SchoolSelectItemBean>> {
    private final SchoolCarInvestigationActivity activity;

    SchoolSelectItemListToken(SchoolCarInvestigationActivity activity) {
        this.activity = activity;
    }
}
