/*
 * Runs the delayed part of the tip list reply on the callback's behalf. It reads the callback's
 * code and activity when it runs, not when the reply arrived.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.List;

class SecurityTipListRunnable implements Runnable {
    private final SecurityTipListCallback callback;
    /**
     * The list is held as a raw List, so setTipList receives it without a type check.
     */
    private final List list;

    SecurityTipListRunnable(SecurityTipListCallback callback, List data) {
        this.callback = callback;
        list = data;
    }

    @Override
    public void run() {
        // The refresh ends first in every case.
        callback.activity.refreshLayout.endRefreshing();
        // A nonzero code or a null list shows a toast and leaves the list unchanged.
        if (callback.code == 0 && list != null) {
            callback.activity.setTipList(list);
        } else {
            ToastUtils.show(callback.activity, "没有查询到数据");
        }
    }
}
