/*
 * Binds each RiskTipBase in the security info list to a row with a title and one image. Every bind
 * sets the image, the share listener and the title listener afresh. Rows are reused, so without
 * this a row would keep the previous tip's icon or share target.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.RiskTipBase;

import java.util.List;

/**
 * Lists risk tips. Type entries get an arrow; other tips get a share icon with a click listener.
 */
class SecurityTipAdapter extends BaseHolderAdapter<RiskTipBase> {
    
    SecurityTipAdapter(SecurityInfoActivity activity, Context context, List<RiskTipBase> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.activity = activity;
    }

    final SecurityInfoActivity activity;
    
    @Override
    public void bindHolder(CommonViewHolder holder, RiskTipBase model) {
        TextView textView = holder.getView(R.id.tv_title);
        // The layout passed as layoutId must contain both tv_title and img_share, because every
        // row looks both of them up.
        ImageView imageView = holder.getView(R.id.img_share);
        // The tip is stored as the title's tag. RiskTipItemClickListener reads it back from there.
        textView.setTag(model);
        textView.setText(model.getTitle());
        if (model.getIsType()) {
            imageView.setImageResource(R.mipmap.ic_right_arrow);
            // A reused row drops the share listener of the tip it showed before.
            imageView.setOnClickListener(null);
        } else {
            imageView.setImageResource(R.mipmap.ic_share1);
            // A new listener is made on each bind and captures this row's tip, so a share always
            // targets the tip the row shows now.
            imageView.setOnClickListener(new RiskTipShareClickListener(this, model));
        }
        // Every row's title gets a fresh click listener on each bind.
        textView.setOnClickListener(new RiskTipItemClickListener(this));
    }
}
