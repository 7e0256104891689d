/*
 * Delayed UI step that runs after a consulting-record response; it holds the callback, for its
 * result code and activity, and the received page.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.RecordPageBean;
import com.bridera.bf.schoolrk.utils.ToastUtils;

class ConsultingRecordRunnable implements Runnable{
    final ConsultingRecordCallback callback;
    final RecordPageBean page;

    ConsultingRecordRunnable(ConsultingRecordCallback callback, RecordPageBean page) {
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void run() {
        this.callback.activity.refreshLayout.endRefreshing();
        // Code 0 with an empty but non-null list still passes, so the adapter is built and no
        // toast shows.
        if(this.callback.code==0 && this.page != null && this.page.getList() != null){
            this.callback.activity.pageBean = this.page;
            this.callback.activity.setupAdapter();
        }else{
            ToastUtils.show(this.callback.activity, "没有查询到数据");
        }

    }
}
