/*
 * Stand-in for the JPush push SDK (not served): there is no push server, so it only keeps the
 * device's registration id (made once and stored in the app's preferences), the stopped flag and
 * the alias, and reports setAlias results as the SDK does, on the main thread.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public final class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFS = "cn.jpush.android";

    private static boolean debug;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    /** Registers the device once: the id stays the same across starts. */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (sp.getString("registrationId", null) == null) {
            sp.edit().putString("registrationId", UUID.randomUUID().toString().replace("-", "").substring(0, 18)).apply();
        }
        log("init, registrationId " + sp.getString("registrationId", null));
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
        log("resumePush");
    }

    /** "" until init has run, as in the SDK. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        prefs(context).edit().putString("alias", alias).apply();
        log("setAlias " + alias);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, null);
                }
            });
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
