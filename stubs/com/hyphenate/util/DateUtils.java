/*
 * Stand-in for the Hyphenate chat SDK's DateUtils (not served): the time shown beside a message,
 * shorter the more recent it is (today: time only; yesterday; this year: no year).
 */
package com.hyphenate.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getTimestampString(Date date) {
        boolean zh = Locale.getDefault().getLanguage().startsWith("zh");
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(then, now)) {
            pattern = "HH:mm";
        } else if (sameDay(then, yesterday)) {
            pattern = zh ? "昨天 HH:mm" : "'Yesterday' HH:mm";
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            pattern = zh ? "M月d日 HH:mm" : "MMM dd HH:mm";
        } else {
            pattern = zh ? "yyyy年M月d日 HH:mm" : "MMM dd yyyy HH:mm";
        }
        return new SimpleDateFormat(pattern, zh ? Locale.CHINESE : Locale.ENGLISH).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
