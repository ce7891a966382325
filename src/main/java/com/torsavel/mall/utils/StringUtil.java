package com.torsavel.mall.utils;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * The text with every space, tab and line break removed ("" for null), as search terms are
     * stored in the history.
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s+", "");
    }
}
