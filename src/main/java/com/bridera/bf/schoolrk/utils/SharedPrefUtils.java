/*
 * Stores and reads single values in a private SharedPreferences file chosen by name. put picks the
 * typed setter from the runtime class of the value, and get picks the typed getter from the class
 * of the default. A key must therefore be read with a default of the same type it was written
 * with.
 */
package com.bridera.bf.schoolrk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values in a named SharedPreferences file. A value is read back typed like the default.
 */
public class SharedPrefUtils {

    public static void put(String fileName, Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, such as a Double or another object, is stored as its toString(); a
            // null value removes the key, as putString with null does.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but get sees the new value at once.
        editor.apply();
    }

    public static Object get(String fileName, Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            // A key stored with another type makes SharedPreferences throw ClassCastException, for
            // example an int read with a Boolean default.
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null, String or other default reads the key as a String; with a null default, a
        // missing key gives null.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void clear(String fileName, Context context) {
        // Removes every key in that file, not just one.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
