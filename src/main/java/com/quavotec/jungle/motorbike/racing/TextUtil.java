package com.quavotec.jungle.motorbike.racing;

import java.util.regex.Pattern;

/**
 * Reads settings text, falling back to a given value where the text isn't what was asked for.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /**
     * Splits on the literal separator, keeping empty fields. Null text gives null.
     */
    public static String[] split(String text, String separator) {
        if (text == null) {
            return null;
        }
        return text.split(Pattern.quote(separator), -1);
    }

    public static boolean parseBoolean(String text, boolean fallback) {
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        return fallback;
    }

    public static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
