/*
 * Holds one shared executor, a cached thread pool whose threads are named after their thread id,
 * reached through INSTANCE or the static execute. The volatile executorService field can be
 * swapped at runtime, and each submission goes to whichever service it holds then.
 */
package com.lanvovo.android.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class SaneExecutor {

    public static final ExecutorService DEFAULT_EXECUTOR_SERVICE = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            t.setName("SaneExecutor Thread - t" + t.getId());
            return t;
        }
    });

    public static final SaneExecutor INSTANCE = new SaneExecutor();

    public volatile ExecutorService executorService = DEFAULT_EXECUTOR_SERVICE;

    public static SaneExecutor getInstance() {
        return INSTANCE;
    }

    public static void execute(Runnable runnable) {
        getInstance().submit(runnable);
    }

    /**
     * Returns null instead of a Future once the current service is shut down, and the task is not
     * run.
     */
    public Future submit(Runnable runnable) {
        if (!executorService.isShutdown()) {
            return executorService.submit(runnable);
        }
        return null;
    }

}
