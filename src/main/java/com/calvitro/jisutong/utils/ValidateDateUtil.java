/*
 * Checks that a string is non-null and made only of ASCII letters; the empty string fails.
 */
package com.calvitro.jisutong.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateDateUtil {

    private static final Pattern ALL_LETTER = Pattern.compile("^[A-Za-z]+$");

    /**
     * @desc 是否全部是英文字母
     */
    public static boolean isAllLetter(String str) {
        return str != null && ALL_LETTER.matcher(str).matches();
    }
}
