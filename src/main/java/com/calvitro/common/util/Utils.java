package com.calvitro.common.util;

import android.content.Context;

/**
 * 通用工具
 */
public class Utils {

    /**
     * @desc dp 转 px
     *
     * @param context 上下文
     * @param dpValue dp 值
     * @return px 值 (四舍五入)
     */
    public static int dipPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
