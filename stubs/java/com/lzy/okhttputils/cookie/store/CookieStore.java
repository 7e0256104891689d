/*
 * A small stand-in for the okhttputils library (its 1.5.0 API), written for this project from its callers:
 * the cookies a client keeps.
 */
package com.lzy.okhttputils.cookie.store;

public interface CookieStore {

    /**
     * Returns true when there was a cookie to remove.
     */
    boolean removeAll();
}
