/*
 * Subclasses implement onDateChanged and call show(viewId), usually from a click. The dialog opens
 * on today's date, and when the user confirms, the listener formats the date and calls
 * onDateChanged with the same id. One helper can therefore serve several date fields, told apart
 * by viewId.
 */
package com.bridera.bf.schoolrk.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Opens a date picker for a view and hands the picked day back as zero-padded "yyyy-MM-dd",
 * together with the id it was opened for. Subclasses may be created in field initialisers, so the
 * constructor only keeps the Activity.
 */
public abstract class DatePickerHelper {
    protected final Activity activity;

    public DatePickerHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the picker on today's date; the pick is passed to onDateChanged with viewId.
     */
    public void show(final int viewId) {
        Calendar today = Calendar.getInstance();
        // viewId is final, so the anonymous listener can capture it; each show call gets its own
        // listener bound to its own id.
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence month + 1; picking 5 March 2020 gives
                // month 2 and the text "2020-03-05". Locale.US keeps the digits ASCII.
                onDateChanged(viewId, String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    public abstract void onDateChanged(int viewId, String date);
}
