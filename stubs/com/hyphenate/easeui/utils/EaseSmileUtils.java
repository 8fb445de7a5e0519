/*
 * Stand-in for EaseUI's EaseSmileUtils (Hyphenate's UI kit, not served): turns EaseUI's smiley
 * codes in a text into emoji characters (the kit drew its own smiley images, which are not here).
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class EaseSmileUtils {
    private static final String[][] SMILEYS = {
            {"[):]", "\uD83D\uDE0A"}, {"[:D]", "\uD83D\uDE03"}, {"[;)]", "\uD83D\uDE09"},
            {"[:-o]", "\uD83D\uDE2E"}, {"[:p]", "\uD83D\uDE1B"}, {"[(H)]", "\uD83D\uDE0E"},
            {"[:@]", "\uD83D\uDE20"}, {"[:s]", "\uD83D\uDE15"}, {"[:$]", "\uD83D\uDE33"},
            {"[:(]", "\uD83D\uDE1E"}, {"[:'(]", "\uD83D\uDE22"}, {"[:|]", "\uD83D\uDE10"},
    };

    public static Spannable getSmiledText(Context context, CharSequence text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        for (String[] smiley : SMILEYS) {
            int at = sb.toString().indexOf(smiley[0]);
            while (at >= 0) {
                sb.replace(at, at + smiley[0].length(), smiley[1]);
                at = sb.toString().indexOf(smiley[0], at + smiley[1].length());
            }
        }
        return sb;
    }
}
