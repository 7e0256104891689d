/*
 * Gson TypeToken subclass that captures List<SchoolSelectItemBean>, so the element type survives
 * erasure when the school list JSON is parsed.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SchoolSelectListType extends TypeToken<List<SchoolSelectItemBean>> {

    final ReportEntryDetailActivity activity;
    SchoolSelectListType(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }
}
