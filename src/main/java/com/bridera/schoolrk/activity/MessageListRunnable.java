/*
 * Delayed step of MessageListCallback. It ends refreshing first, then passes the bean to the
 * activity's setMessages only when the code is zero and the bean is non-null; otherwise nothing
 * more happens.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.MessageBean;

class MessageListRunnable implements Runnable {
    final MessageListCallback callback;
    final MessageBean bean;

    MessageListRunnable(MessageListCallback callback, MessageBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {
        callback.activity.refreshLayout.endRefreshing();
        if (callback.code == 0 && bean != null) {
            callback.activity.setMessages(bean);
        }
    }
}
