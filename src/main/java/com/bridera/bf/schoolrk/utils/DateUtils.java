/*
 * Converts server date strings into display patterns and gives today's date. Each method builds
 * its own SimpleDateFormat with Locale.US, because SimpleDateFormat is not thread-safe and the US
 * locale keeps digits ASCII whatever the device language.
 */
package com.bridera.bf.schoolrk.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") and as the screens show them.
 */
public class DateUtils {
    /**
     * Order matters: parsing with a ParsePosition accepts text that only starts with a match, so
     * "yyyy-MM-dd" would also accept a date-time and drop its time; the longer pattern is tried
     * first.
     */
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * Formats a server date-time with the given pattern, e.g. format("yyyy-MM-dd", "2020-03-05 10:20:00")
     * gives "2020-03-05". Null gives ""; text that is no date is returned as it is.
     */
    public static String format(String pattern, String date) {
        if (date == null) {
            return "";
        }
        for (String serverPattern : SERVER_PATTERNS) {
            // The ParsePosition overload returns null instead of throwing when the text does not
            // match, which lets the loop move on to the next pattern.
            Date parsed = new SimpleDateFormat(serverPattern, Locale.US).parse(date, new ParsePosition(0));
            if (parsed != null) {
                return new SimpleDateFormat(pattern, Locale.US).format(parsed);
            }
        }
        return date;
    }

    /**
     * Today as zero-padded "yyyy-MM-dd", comparable by String.compareTo with picked dates.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
