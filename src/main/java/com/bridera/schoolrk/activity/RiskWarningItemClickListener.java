/*
 * Opens the next screen when a risk tip row is tapped. Category tips reopen RiskWarningActivity
 * for that category and others open the detail screen, each passing the tip id as "classifyId".
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.bean.RiskTipBase;
import com.bridera.bf.schoolrk.utils.ClickUtils;

class RiskWarningItemClickListener implements AdapterView.OnItemClickListener {

    final RiskWarningActivity activity;

    RiskWarningItemClickListener(RiskWarningActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Fast repeat taps are dropped so one tap opens only one screen.
        if (!ClickUtils.isFastClick()) {
            TextView titleView = (TextView) view.findViewById(R.id.tv_title);
            Bundle bundle = new Bundle();
            // Reads the tip that RiskTipAdapter stored as the title view's tag, so the row must
            // have been bound with a non-null tip.
            RiskTipBase tip = (RiskTipBase) titleView.getTag();
            // A category also passes its title for the nested list screen; the detail screen gets
            // only the id.
            if (tip.getIsType()) {
                bundle.putString("classifyId", tip.getId());
                bundle.putString("title", tip.getTitle());
                this.activity.openActivity(RiskWarningActivity.class, bundle);
            } else {
                bundle.putString("classifyId", tip.getId());
                this.activity.openActivity(RiskWarningDetailActivity.class, bundle);
            }

        }
    }
}
