/*
 * Application class that keeps a static reference to itself and sets up multidex, image loading,
 * preferences, a disk API cache, chat, maps and push. It also records whether the device language
 * is Chinese, which isZh reads later.
 */
package com.calvitro.jisutong;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.calvitro.common.cache.RxCache;
import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.chat.ChatHelper;

import java.util.Locale;

public class App extends Application {
    private static App app;

    private static Boolean locale_zh;

   /**是否是中文环境**/
    public static boolean isZh() {
        // Returns the flag stored by onCreate or isZh1; calling it before either has run unboxes a
        // null Boolean and throws.
        return locale_zh;
    }

    public static boolean isZh1() {
        // Re-reads the current configuration's language, so a locale change after startup is
        // picked up and cached for isZh.
        Locale locale = app.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            locale_zh = true;
        else
            locale_zh = false;
        return locale_zh;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //分dex加载
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since the Fresco and SpCache calls below fetch the context through getApp.
        app = this;
        //Fresco
        Fresco.initialize(App.getApp());
        //sharepreference
        SpCache.init(App.getApp());
        //api接口缓存
        RxCache.init(getCacheDir(), 1, 30 * 1024 * 1024);//30M
        ChatHelper.getInstance().init(this);
        //百度地图
        SDKInitializer.initialize(this);
        Locale locale = app.getResources().getConfiguration().locale;
        //语言
        String language = locale.getLanguage();
        JPushInterface.setDebugMode(true);     // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);
        if (language.endsWith("zh"))
            locale_zh = true;
        else
            locale_zh = false;
    }

    public static App getApp() {
        return app;
    }
}
