/*
 * Clears the knowledge search history when the dialog's button is clicked, ignoring clicks that
 * ClickUtils judges too fast.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.view.View;

import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.SharedPrefUtils;

class ClearHistoryClickListener implements View.OnClickListener {
    final Dialog dialog;
    final KnowledgeSearchActivity searchActivity;
    ClearHistoryClickListener(KnowledgeSearchActivity activity, Dialog dialog) { this.searchActivity = activity; this.dialog = dialog; }
    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) {
            dialog.dismiss();
            // The in-memory list is emptied and the adapter notified before the stored preferences
            // are cleared. This keeps the shown list and the saved history in step, and
            // updateEmptyView then sees an empty list.
            searchActivity.historyList.clear();
            if (searchActivity.historyAdapter != null) {
                searchActivity.historyAdapter.notifyDataSetChanged();
            }
            SharedPrefUtils.clear("knowledgeSharedName", searchActivity);
            searchActivity.updateEmptyView();
        }
    }
}
