/*
 * Receives the JPush result of binding the login name as an alias. It only logs the result code
 * and the alias.
 */
package com.bridera.schoolrk.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.bridera.bf.schoolrk.utils.LogUtils;

import java.util.Set;

class LoginAliasCallback implements TagAliasCallback {
    final LoginCallback parent;

    LoginAliasCallback(LoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void gotResult(int resultCode, String alias, Set<String> tags) {
        LogUtils.log("jpush绑定别名,var1=" + resultCode + ",var2=" + alias);
    }
}
