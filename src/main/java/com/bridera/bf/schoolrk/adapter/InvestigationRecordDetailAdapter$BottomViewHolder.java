package com.bridera.bf.schoolrk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridera.schoolrk.R;

/**
 * Footer row holding the audit controls. The casts require the footer layout to use these widget
 * types for these ids.
 */
public class InvestigationRecordDetailAdapter$BottomViewHolder extends RecyclerView.ViewHolder {

    LinearLayout footerLayout;
    TextView statusView;
    EditText opinionEdit;
    Button commitButton;

    public InvestigationRecordDetailAdapter$BottomViewHolder(View itemView) {
        super(itemView);
        footerLayout = (LinearLayout) itemView.findViewById(R.id.llFooterView);
        statusView = (TextView) itemView.findViewById(R.id.tvStatus);
        opinionEdit = (EditText) itemView.findViewById(R.id.edt_audit_opinion);
        commitButton = (Button) itemView.findViewById(R.id.btn_commit);
    }
}
