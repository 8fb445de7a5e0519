package com.calvitro.common.executor;

import java.util.concurrent.Executor;

/**
 * 线程分发的接口
 */

public interface ThreadExecutor extends Executor {
}
