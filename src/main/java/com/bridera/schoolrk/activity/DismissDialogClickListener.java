/*
 * Closes the dialog it was built with when clicked, leaving the search activity's history and
 * views unchanged.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final KnowledgeSearchActivity searchActivity;
    DismissDialogClickListener(KnowledgeSearchActivity activity, Dialog dialog) { this.searchActivity = activity; this.dialog = dialog; }
    @Override public void onClick(View v) { dialog.dismiss(); }
}
