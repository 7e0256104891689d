/*
 * As a subclass of Gson's TypeToken, it records its generic superclass, so an instance's getType
 * returns List<QrcTypeBase> rather than a raw List.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.QrcTypeBase;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<QrcTypeBase> for Gson parsing. The activity is not read.
 */
class SecurityInfoQrcTypeListToken extends TypeToken<List<QrcTypeBase>> {
    private final SecurityInfoActivity activity;

    SecurityInfoQrcTypeListToken(SecurityInfoActivity activity) {
        this.activity = activity;
    }
}
