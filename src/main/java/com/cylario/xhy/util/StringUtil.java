package com.cylario.xhy.util;

/**
 * Null-safe text for display and for request parameters. Beans are often read as "" + field, so
 * a missing value arrives as the text "null" as well as null; both count as missing here.
 */
public class StringUtil {

    private static boolean isNull(String str) {
        return str == null || str.equals("null");
    }

    /**
     * null and "null" become "", anything else is returned unchanged.
     */
    public static String setNulltonullstr(String str) {
        return isNull(str) ? "" : str;
    }

    /**
     * Display form of a value: null and "null" show as nothing (""), other text is shown as it
     * is. Trailing and leading blanks are kept.
     */
    public static String setNulltostr(String str) {
        return isNull(str) ? "" : str;
    }

    /**
     * For text parsed as a number: null, "null" and blank text become "0".
     */
    public static String setNulltoIntstr(String str) {
        if (isNull(str) || str.trim().length() == 0) {
            return "0";
        }
        return str.trim();
    }

    /**
     * Counter badge text: a count above 99 shows as "99+", a missing count as "0"; text that is
     * no whole number is shown unchanged.
     */
    public static String setOverNumstr(String str) {
        String num = setNulltoIntstr(str);
        try {
            if (Long.parseLong(num) > 99) {
                return "99+";
            }
        } catch (NumberFormatException e) {
            return num;
        }
        return num;
    }

    /**
     * Masks the middle of a phone number, e.g. "13812341234" gives "138****1234". Text shorter
     * than 7 characters is returned unchanged.
     */
    public static String setPhoneInviFormat(String phone) {
        String str = setNulltonullstr(phone).trim();
        if (str.length() < 7) {
            return str;
        }
        return str.substring(0, 3) + "****" + str.substring(str.length() - 4);
    }
}
