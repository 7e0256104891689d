/*
 * Opens the search result that was tapped. Category entries go to KnowledgeBaseActivity and all
 * other entries go to KnowledgeBaseDetailActivity, each with the item's id and title in a Bundle.
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridera.bf.schoolrk.utils.ClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类表Item监听
 */
class KnowledgeSearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final KnowledgeSearchResultActivity activity;

    KnowledgeSearchResultItemClickListener(KnowledgeSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // A tap for which ClickUtils.isFastClick returns true does nothing.
        if (!ClickUtils.isFastClick()) {
            Map map = new HashMap();
            // position indexes resultData directly, so resultData must match the list the adapter
            // displays.
            boolean isType = activity.resultData.get(position).isIsType();
            Bundle bl = new Bundle();
            if (isType) {
                // getId and getTitle must not be null here, since toString is called on both.
                bl.putString("id",activity.resultData.get(position).getId().toString());
                bl.putString("title",activity.resultData.get(position).getTitle().toString());
                activity.openActivity(KnowledgeBaseActivity.class,bl);
            } else {
                bl.putString("id",activity.resultData.get(position).getId().toString());
                bl.putString("title",activity.resultData.get(position).getTitle().toString());
                activity.openActivity(KnowledgeBaseDetailActivity.class,bl);
            }

        }
    }
}
