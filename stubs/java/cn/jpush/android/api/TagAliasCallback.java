/*
 * A small stand-in for the JPush push service SDK, written for this project from its callers: the answer to
 * setAlias.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
