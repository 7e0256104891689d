/*
 * Starts a knowledge search for the tapped row. It reads the item at that position from the
 * AdapterView's own adapter and uses its toString as the query.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.AdapterView;

class KnowledgeSearchItemClickListener implements AdapterView.OnItemClickListener {
    final KnowledgeSearchActivity searchActivity;
    KnowledgeSearchItemClickListener(KnowledgeSearchActivity activity) { this.searchActivity = activity; }
    @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.searchActivity.startSearch(adapterView.getAdapter().getItem(position).toString());
    }
}
