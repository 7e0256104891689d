/*
 * Shows each saved search term as a row by setting the string as the title text, one term per row.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;

import java.util.List;

class KnowledgeSearchHistoryAdapter extends BaseHolderAdapter<String> {
    final KnowledgeSearchActivity searchActivity;
    KnowledgeSearchHistoryAdapter(KnowledgeSearchActivity activity, Context context, List<String> data, int layoutRes) { super(context, data, layoutRes); searchActivity = activity; }
    @Override public void bindHolder(CommonViewHolder holder, String data) {
        holder.setText(R.id.tv_title, data);
    }
}
