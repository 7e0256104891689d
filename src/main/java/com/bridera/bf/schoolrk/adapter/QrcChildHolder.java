/*
 * Caches the views of one child row of QrcExpandableAdapter; getChildView fills it and stores it
 * as the row's tag.
 */
package com.bridera.bf.schoolrk.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class QrcChildHolder {
    final QrcExpandableAdapter adapter;
    ImageView qrcImage;
    TextView nameView;
    TextView phoneView;
    CheckBox checkBox;

    public QrcChildHolder(QrcExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
