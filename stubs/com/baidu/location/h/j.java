/*
 * Stands in for com.baidu.location.h.j, an obfuscated class of the Baidu location SDK (LocSDK, not
 * served by any registry). NetworkUtils.getConfig() returns it; nothing reads any member of it.
 */
package com.baidu.location.h;

public class j {

    j() {
    }
}
