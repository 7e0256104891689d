/*
 * Wraps android.util.Log under one fixed tag, so the app's lines can be filtered together;
 * log(tag, msg) lets a debug line use another tag.
 */
package com.bridera.bf.schoolrk.utils;

import android.util.Log;

/**
 * Debug and error logging.
 */
public class LogUtils {
    /**
     * Shared by log(msg) and logError.
     */
    private static final String TAG = "schoolrk";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * The message may be null (an exception's getMessage()); Log refuses null.
     */
    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
