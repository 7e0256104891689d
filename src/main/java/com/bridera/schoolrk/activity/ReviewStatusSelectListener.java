/*
 * Applies a picked review status to the collection detail activity's statusView.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;

class ReviewStatusSelectListener implements com.bridera.bf.schoolrk.widgets.OnItemSelectListener<SelectItemBean> {

    final ReviewStatusClickListener parent;

    ReviewStatusSelectListener(ReviewStatusClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(SelectItemBean selectItem) {
        parent.parent.activity.statusView.setText(selectItem.getLabel());
        // The tag takes the item's value, so the placeholder choice stores "-1" and the results
        // store "1" or "2".
        parent.parent.activity.statusView.setTag(selectItem.getValue());
    }
}
