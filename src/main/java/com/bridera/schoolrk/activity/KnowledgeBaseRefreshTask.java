/*
 * Ends the list refresh indicator, then either stores the list on the knowledge base activity and
 * builds the list view, or shows a no-data toast when the code is non-zero or the list is null.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.List;

class KnowledgeBaseRefreshTask implements Runnable {
    final KnowledgeBaseRefreshCallback callback;
    final List list;
    KnowledgeBaseRefreshTask(KnowledgeBaseRefreshCallback callback, List list) { this.callback = callback; this.list = list; }
    @Override public void run() {
        callback.knowledgeActivity.refreshLayout.endRefreshing();
        // An empty but non-null list still passes and replaces the shown entries.
        if (this.callback.code == 0 && this.list != null) {
            this.callback.knowledgeActivity.knowledgeList = this.list;
            this.callback.knowledgeActivity.setupList();
        } else {
            ToastUtils.show(this.callback.knowledgeActivity, "没有查询到数据");
        }
    }
}
