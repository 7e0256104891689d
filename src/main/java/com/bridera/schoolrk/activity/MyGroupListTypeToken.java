/*
 * Captures the generic type List of QrcGroupPageBase for parsing a group list; the activity
 * reference is held but not read here.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.QrcGroupPageBase;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MyGroupListTypeToken extends TypeToken<List<QrcGroupPageBase>> {
    final MyGroupActivity activity;

    MyGroupListTypeToken(MyGroupActivity activity) {
        super();
        this.activity = activity;
    }
}
