/*
 * Wraps Toast.makeText with LENGTH_SHORT; every call creates and shows a new toast.
 */
package com.bridera.bf.schoolrk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. Called on the main thread.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
