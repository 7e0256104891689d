/*
 * Gson TypeToken that keeps the full generic type List<AreaBean>, so JSON can be read into a typed
 * list of areas.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CityTypeToken extends TypeToken<List<AreaBean>> {
    final InputSchoolInfoActivity activity;

    CityTypeToken(InputSchoolInfoActivity activity) {
        super();
        this.activity = activity;
    }
}
