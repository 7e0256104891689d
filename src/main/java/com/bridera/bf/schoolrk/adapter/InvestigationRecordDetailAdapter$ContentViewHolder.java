package com.bridera.bf.schoolrk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridera.schoolrk.R;

/**
 * Item row with question, answer and remark views, looked up once when the holder is created.
 */
public class InvestigationRecordDetailAdapter$ContentViewHolder extends RecyclerView.ViewHolder {

    TextView questionView;
    TextView answerView;
    TextView remarkView;

    public InvestigationRecordDetailAdapter$ContentViewHolder(View itemView) {
        super(itemView);
        questionView = (TextView) itemView.findViewById(R.id.tv_question);
        answerView = (TextView) itemView.findViewById(R.id.tv_answer);
        remarkView = (TextView) itemView.findViewById(R.id.tv_remark);
    }

}
