package com.bridera.bf.schoolrk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridera.schoolrk.R;

/**
 * Header row holding only the hazard summary text.
 */
public class InvestigationRecordDetailAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {

    TextView headerView;

    public InvestigationRecordDetailAdapter$HeaderViewHolder(View itemView) {
        super(itemView);
        headerView = (TextView) itemView.findViewById(R.id.tvHeader);
    }
}
