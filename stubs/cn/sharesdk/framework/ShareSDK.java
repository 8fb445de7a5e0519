/*
 * Stands in for cn.sharesdk.framework.ShareSDK (Mob ShareSDK, served only from Mob's own repository).
 * MainActivity initialises it and turns its debug log off. Sharing in this stand-in goes through the
 * system share chooser (see OnekeyShare), which needs no app key, no set-up and writes no debug log,
 * so both calls have nothing to do.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }

    public static void closeDebug() {
    }
}
