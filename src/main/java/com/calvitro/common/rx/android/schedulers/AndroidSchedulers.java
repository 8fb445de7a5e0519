package com.calvitro.common.rx.android.schedulers;

import rx.Scheduler;

/**
 * Android 的 Scheduler
 */
public final class AndroidSchedulers {

    private AndroidSchedulers() {
        throw new AssertionError("No instances");
    }

    /**
     * @desc 在 Android 主线程执行的 Scheduler（由 RxAndroid 通过主线程 Looper 的 Handler 投递）
     */
    public static Scheduler mainThread() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }
}
