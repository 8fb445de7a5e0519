package com.calvitro.jisutong.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存上次填写的开通服务信息, 下次可以直接带出
 */
public class SPUtils {

    private static final String OPEN_SERVICE_INFO = "open_service_info";

    /**
     * @desc 保存一项开通服务信息
     *
     * @param context 上下文
     * @param key 项目名
     * @param value 内容
     */
    public static void setOpenServiceInfo(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(OPEN_SERVICE_INFO, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }
}
