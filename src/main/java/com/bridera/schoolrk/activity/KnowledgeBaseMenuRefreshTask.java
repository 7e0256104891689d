/*
 * Ends the menu refresh indicator, then either stores the list on the menu activity and builds the
 * grid, or shows a no-data toast when the code is non-zero or the list is null.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.List;

class KnowledgeBaseMenuRefreshTask implements Runnable {
    final KnowledgeBaseMenuRefreshCallback callback;
    final List list;
    KnowledgeBaseMenuRefreshTask(KnowledgeBaseMenuRefreshCallback callback, List list) { this.callback = callback; this.list = list; }
    @Override public void run() {
        callback.menuActivity.refreshLayout.endRefreshing();
        // An empty but non-null list still passes and replaces the grid's contents.
        if (this.callback.code == 0 && list != null) {
            this.callback.menuActivity.knowledgeList = list;
            this.callback.menuActivity.setupGrid();
        } else {
            ToastUtils.show(this.callback.menuActivity, "没有查询到数据");
        }
    }
}
