/*
 * Tests whether a string is null or blank.
 */
package com.calvitro.jisutong.utils;

/**
 * 判空工具
 */
public class EmptyCheck {

    /**
     * @desc null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String str) {
        // trim drops leading and trailing whitespace, so "  " counts as empty.
        return str == null || str.trim().length() == 0;
    }
}
