/*
 * Stands in for com.baidu.location.h.l, an obfuscated network-state helper of the Baidu location SDK
 * (LocSDK, not served by any registry). NetworkUtils.getNetworkType calls l.a().db(): true when the
 * active network is a connected Wi-Fi network, read from the real ConnectivityManager. The SDK gets
 * its Context when the location service starts; this stand-in takes the running Application from
 * ActivityThread.currentApplication().
 */
package com.baidu.location.h;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class l {

    private static final l INSTANCE = new l();

    private l() {
    }

    public static l a() {
        return INSTANCE;
    }

    /**
     * Whether the active network is Wi-Fi and connected.
     */
    public boolean db() {
        Context context = application();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
