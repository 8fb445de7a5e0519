/*
 * Stand-in for the Baidu map SDK's SDKInitializer (not served): the map SDK is not used past this
 * call, so initialising only records the application context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
