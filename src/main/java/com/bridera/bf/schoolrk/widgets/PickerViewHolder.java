/*
 * Wraps the TextView of one picker row; getView creates a new one on every call, so it holds no
 * state between binds.
 */
package com.bridera.bf.schoolrk.widgets;

import android.widget.TextView;

/**
 * One row of an OptionPickerDialog; subclasses set its text in bindItem.
 */
public class PickerViewHolder {
    public final TextView textView;

    public PickerViewHolder(TextView textView) {
        this.textView = textView;
    }
}
