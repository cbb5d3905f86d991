package com.lanvovo.tompoes.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Simple static accessor for a shared cached thread pool.
 */
public class SaneExecutor {

    /**
     * Threads are created on demand and reused; each is named with its id for logs.
     */
    public static final ExecutorService DEFAULT_EXECUTOR_SERVICE = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            final Thread thread = new Thread(r);
            thread.setName("SaneExecutor Thread - t" + thread.getId());
            return thread;
        }
    });

    // Declared after DEFAULT_EXECUTOR_SERVICE so that the instance picks up the initialized default.
    public static final SaneExecutor INSTANCE = new SaneExecutor();

    /**
     * volatile so a replaced executor is seen by all threads.
     */
    public volatile ExecutorService executorService = DEFAULT_EXECUTOR_SERVICE;

    public static SaneExecutor getInstance() {
        return INSTANCE;
    }

    public static void execute(Runnable runnable) {
        getInstance().submit(runnable);
    }

    public Future<?> submit(Runnable runnable) {
        // After shutdown the task is dropped and null returned instead of throwing; execute()
        // ignores the result.
        if (!executorService.isShutdown()) {
            return executorService.submit(runnable);
        } else {
            // Executor service was shutdown
            return null;
        }
    }
}
