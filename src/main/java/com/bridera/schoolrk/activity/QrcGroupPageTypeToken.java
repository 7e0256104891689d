/*
 * Captures the generic type List of QrcGroupPageBase so MyGroupSaveCallback can parse the reloaded
 * group page; the parent is only stored.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.QrcGroupPageBase;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class QrcGroupPageTypeToken extends TypeToken<List<QrcGroupPageBase>> {
    final MyGroupSaveCallback parent;

    QrcGroupPageTypeToken(MyGroupSaveCallback parent) {
        this.parent = parent;
    }
}
