/*
 * Static wrapper around one private SharedPreferences file that holds simple int and String
 * values. init must run before any getter, putter or clear, since each of them reads the static sp
 * field. Writes go through apply, so the in-memory values change at once and reach disk in the
 * background.
 */
package com.calvitro.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 缓存, 保存登录状态等简单的键值 (int / String)
 */
public final class SpCache {

    private static final String NAME = "sp_cache";

    private static SharedPreferences sp;

    private SpCache() {
    }

    /**
     * @desc 初始化, 每次调用都会用新的 context 重新打开
     *
     * @param context 上下文
     */
    public static synchronized void init(Context context) {
        // The file is opened from the application context, and calling init again just replaces sp
        // with a fresh handle to the same file.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * @desc 清空全部缓存
     */
    public static void clear() {
        sp.edit().clear().apply();
    }
}
