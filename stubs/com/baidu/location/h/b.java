/*
 * Stands in for com.baidu.location.h.b, an obfuscated class of the Baidu location SDK (LocSDK, not
 * served by any registry). NetworkUtils.getConfig() calls its static cW(), which hands out the SDK's
 * one j instance.
 */
package com.baidu.location.h;

public class b {

    private static final j CONFIG = new j();

    private b() {
    }

    public static j cW() {
        return CONFIG;
    }
}
