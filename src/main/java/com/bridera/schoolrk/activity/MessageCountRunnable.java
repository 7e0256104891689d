/*
 * Delayed step of MessageCountCallback. It first stops the refresh animation. It then applies the
 * counts to the activity when the callback's code is zero and a bean arrived, and otherwise shows
 * a no-data toast.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.MessageCountBean;
import com.bridera.bf.schoolrk.utils.ToastUtils;

class MessageCountRunnable implements Runnable {
    final MessageCountCallback callback;
    final MessageCountBean bean;

    MessageCountRunnable(MessageCountCallback callback, MessageCountBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {
        callback.activity.refreshLayout.endRefreshing();
        if (callback.code == 0 && bean != null) {
            callback.activity.applyMessageCount(bean);
        } else {
            ToastUtils.show(callback.activity, "没有查询到数据");
        }
    }
}
