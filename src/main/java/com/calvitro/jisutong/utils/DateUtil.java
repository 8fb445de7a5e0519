package com.calvitro.jisutong.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。服务器时间的格式是 "yyyy-MM-dd HH:mm:ss"。
 */
public class DateUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * @desc 按格式解析日期
     *
     * @param pattern 格式, 例如 "yyyy-MM-dd HH:mm:ss"
     * @param date 日期文本
     * @return 日期, 为空或无法解析时返回 null
     */
    public static Date getDate(String pattern, String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @desc 按格式输出日期
     *
     * @param pattern 格式, 例如 "yyyy.MM.dd"
     * @param date 日期
     * @return 日期文本
     */
    public static String getStringDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * @desc 日期文本 ("yyyy-MM-dd HH:mm:ss") 转时间戳 (毫秒)
     */
    public static String dateToStamp(String date) throws ParseException {
        Date d = new SimpleDateFormat(PATTERN, Locale.US).parse(date);
        return String.valueOf(d.getTime());
    }

    /**
     * @desc 时间戳 (毫秒) 转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String stampToDate(String stamp) {
        return stampToDate(PATTERN, stamp);
    }

    /**
     * @desc 时间戳 (毫秒) 转 "yyyy-MM-dd HH:mm"
     */
    public static String stampToDate1(String stamp) {
        return stampToDate("yyyy-MM-dd HH:mm", stamp);
    }

    /**
     * @desc 时间戳 (毫秒) 转 "yyyy.MM.dd"
     */
    public static String stampToDate2(String stamp) {
        return stampToDate("yyyy.MM.dd", stamp);
    }

    private static String stampToDate(String pattern, String stamp) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(Long.parseLong(stamp)));
    }

    /**
     * @desc 两个时间的距离, 例如 "3分钟前" / "3 minutes ago"; 超过 30 天显示日期
     *
     * @param time 较早的时间 ("yyyy-MM-dd HH:mm:ss")
     * @param now 当前时间 ("yyyy-MM-dd HH:mm:ss")
     * @param context 上下文, 按它的语言选择中文或英文
     * @return 距离文本; time 无法解析时原样返回
     */
    public static String getDistanceTime(String time, String now, Context context) {
        Date from = getDate(PATTERN, time);
        Date to = getDate(PATTERN, now);
        if (from == null || to == null) {
            return time;
        }
        boolean zh = context.getResources().getConfiguration().locale.getLanguage().endsWith("zh");
        long diff = Math.max(0, to.getTime() - from.getTime());
        long minutes = diff / (60 * 1000);
        long hours = diff / (60 * 60 * 1000);
        long days = diff / (24 * 60 * 60 * 1000);
        if (minutes < 1) {
            return zh ? "刚刚" : "just now";
        } else if (hours < 1) {
            return zh ? minutes + "分钟前" : minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        } else if (days < 1) {
            return zh ? hours + "小时前" : hours + (hours == 1 ? " hour ago" : " hours ago");
        } else if (days <= 30) {
            return zh ? days + "天前" : days + (days == 1 ? " day ago" : " days ago");
        }
        return getStringDate("yyyy-MM-dd", from);
    }
}
