/*
 * A generic callback with a single method; T is the item type of the OptionPickerDialog that calls
 * it.
 */
package com.bridera.bf.schoolrk.widgets;

/**
 * Receives the row picked in an OptionPickerDialog.
 */
public interface OnItemSelectListener<T> {

    void onItemSelected(T item);
}
