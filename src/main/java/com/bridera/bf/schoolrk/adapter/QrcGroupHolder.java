/*
 * Caches the icon, name and count views of one group header of QrcExpandableAdapter, stored as
 * that header's tag.
 */
package com.bridera.bf.schoolrk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class QrcGroupHolder {
    final QrcExpandableAdapter adapter;
    ImageView groupIcon;
    TextView nameView;
    TextView countView;

    public QrcGroupHolder(QrcExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
