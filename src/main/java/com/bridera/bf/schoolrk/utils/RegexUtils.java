/*
 * Static format checks for user input, each returning false for null. Every pattern is compiled
 * once, and matches() requires the whole string to fit, not just a part of it.
 */
package com.bridera.bf.schoolrk.utils;

import java.util.regex.Pattern;

/**
 * Input checks: mobile and landline numbers, e-mail addresses and ID card numbers.
 */
public class RegexUtils {
    /** 11 digits starting with 1 and a network digit 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Landline: optional area code (0 + 2-3 digits, optional dash), 7-8 digits, optional extension. */
    private static final Pattern PHONE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** 15 digits (old form) or 17 digits and a check digit or X. */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    public static boolean isMobile(String text) {
        // The null check comes first, so null gives false instead of a NullPointerException from
        // matcher.
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPhone(String text) {
        // Example: "010-12345678-123" passes as area code "010-", the number 12345678 and
        // extension 123; a bare "12345678" also passes.
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isIdCard(String text) {
        // Only the shape is checked: 15 digits, or 17 digits followed by a digit or X in either
        // case.
        return text != null && ID_CARD.matcher(text).matches();
    }
}
