/*
 * Stand-in for EaseUI's EaseCommonUtils (Hyphenate's UI kit, not served): the line shown for a
 * message in lists and notifications; the chat stand-in only has text messages.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {

    public static String getMessageDigest(EMMessage message, Context context) {
        return message.getBody().getMessage();
    }
}
