/*
 * Row click handler for the risk paper list. It opens SchoolCarInvestigationActivity with the
 * tapped paper's id and title.
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridera.bf.schoolrk.bean.RiskPaperBean;

import java.util.List;

class RiskPaperItemClickListener implements AdapterView.OnItemClickListener {

    final SpecialInvestigationActivity activity;
    final List items;

    RiskPaperItemClickListener(SpecialInvestigationActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes the list passed in at construction, so that list must be in the
        // same order as the adapter's rows.
        bundle.putString("id", ((RiskPaperBean) items.get(position)).getId());
        bundle.putString("title", ((RiskPaperBean) items.get(position)).getTitle());
        activity.openActivity(SchoolCarInvestigationActivity.class, bundle);
    }
}
