package com.calvitro.jisutong.utils;

/**
 * 名字格式化
 */
public class DateFormatUtil {

    /**
     * @desc 首字母大写, 其余不变 (例如 "tom" -> "Tom"), 长度不变
     */
    public static String getMethodName(String name) {
        if (name == null || name.length() == 0) {
            return name;
        }
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
