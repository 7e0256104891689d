/*
 * Gson type token capturing List<AreaBean>, so the generic element type survives erasure when
 * handed on as a Type.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ProvinceListTypeToken extends TypeToken<List<AreaBean>> {

    final EditSchoolInfoActivity activity;

    ProvinceListTypeToken(EditSchoolInfoActivity activity) {
        this.activity = activity;
    }
}
