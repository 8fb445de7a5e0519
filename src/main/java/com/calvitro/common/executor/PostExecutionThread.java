package com.calvitro.common.executor;

import rx.Scheduler;

/**
 * 提供 scheduler 给 subscribeOn 或 observeOn
 */

public interface PostExecutionThread {
    /**
     * The scheduler that results are delivered on.
     */
    Scheduler getScheduler();
}
