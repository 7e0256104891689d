/*
 * A small stand-in for the okhttputils library (its 1.5.0 API), written for this project from its callers:
 * a cookie jar whose store can be reached.
 */
package com.lzy.okhttputils.cookie.store;

public interface HasCookieStore {

    CookieStore getCookieStore();
}
