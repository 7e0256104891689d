/*
 * Gson TypeToken that holds List<InsuranceInfo> with its generic type intact, so it can be given
 * to InsuranceListCallback as its Type.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.InsuranceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class InsuranceListToken extends TypeToken<List<InsuranceInfo>> {
    final OnlineCompensationActivity owner;

    InsuranceListToken(OnlineCompensationActivity owner) {
        this.owner = owner;
    }
}
