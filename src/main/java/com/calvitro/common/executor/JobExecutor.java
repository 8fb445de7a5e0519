/*
 * Process-wide thread pool for background jobs, reached through getInstance. The holder class
 * builds one ThreadPoolExecutor on first use. execute rejects null and hands each runnable to that
 * pool, whose threads come from JobThreadFactory with numbered names and daemon status.
 */
package com.calvitro.common.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务线程池 (单例)
 */
public class JobExecutor implements ThreadExecutor {

    private static final int INITIAL_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;

    // 空闲线程的存活时间
    private static final int KEEP_ALIVE_TIME = 10;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private final ThreadPoolExecutor threadPoolExecutor;

    /**
     * The nested class is initialised only on the first getInstance call, and class initialisation
     * runs once, so concurrent first calls still get a single instance without an explicit lock.
     */
    private static class Holder {
        private static final JobExecutor INSTANCE = new JobExecutor();
    }

    public static JobExecutor getInstance() {
        return Holder.INSTANCE;
    }

    private JobExecutor() {
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        // The LinkedBlockingQueue has no capacity limit, so the executor adds threads only up to
        // the core size of three and queues further tasks. The keep-alive time applies only to
        // threads above the core size.
        this.threadPoolExecutor = new ThreadPoolExecutor(INITIAL_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, workQueue, new JobThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        this.threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private static final String THREAD_NAME = "android_";
        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, THREAD_NAME + counter.getAndIncrement());
            // 后台线程不阻止进程退出
            thread.setDaemon(true);
            return thread;
        }
    }
}
