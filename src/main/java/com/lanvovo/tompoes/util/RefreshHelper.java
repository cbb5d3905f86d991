package com.lanvovo.tompoes.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Utility class to control a refresh using different input but only making one refresh call
 * after a min refresh time was elapsed and a min amount of refreshes was called.
 * <p>
 * The refresh callback is called when:
 * <ul>
 * <li>time of min time was elapsed / OR </li>
 * <li>required amount of refreshes was made</li>
 * </ul>
 * </p>
 */
public class RefreshHelper {

    public RefreshTask refreshTask;

    public final ExecutorService refreshExecutor;

    public final String tag;

    public final int minCount;
    /**
     * Both are positive, as the constructor enforces; minTime is milliseconds added to the current
     * time.
     */
    public final int minTime;

    public long waitUntil = 0;

    public int refreshCount;

    public final RefreshCallback refreshCallback;

    public RefreshHelper(String tag, RefreshCallback refreshCallback, int minCount, int minTime) {
        this(tag, refreshCallback, minCount, minTime, Executors.newSingleThreadExecutor());
    }

    public RefreshHelper(String tag, RefreshCallback refreshCallback, int minCount, int minTime, ExecutorService executorService) {
        if (refreshCallback == null || minCount <= 0 || minTime <= 0) {
            throw new IllegalArgumentException("Illegal parameter value: refreshCallback : " + refreshCallback + " minCount: " + minCount + " minTime: " + minTime);
        }
        this.tag = tag;
        this.refreshCallback = refreshCallback;
        this.minCount = minCount;
        this.minTime = minTime;
        this.refreshExecutor = executorService;
        refreshCount = 0;
    }

    /**
     * Each call either refreshes at once or pushes the deadline back. With minCount 3, calls one
     * to three schedule or extend the task, the fourth refreshes immediately and resets the count
     * to 1.
     */
    public void updateRefreshTime() {
        boolean callCallback = false;

        synchronized (this) {
            Timber.d("updateRefreshTime()...refreshCount: %d, minCount: %d for tag: %s", refreshCount, minCount, tag);

            if (refreshCount >= minCount) {
                refreshCount = 1;
                callCallback = true;
            } else {
                refreshCount = refreshCount + 1;
            }
        }

        // The callback runs outside the lock so a slow refresh does not block other callers.
        if (callCallback) {
            callPerformRefresh();
        } else {
            scheduleRefreshTask();
        }
    }

    public final synchronized void scheduleRefreshTask() {
        // Every call moves the deadline, so steady calls delay the timed refresh until the count
        // threshold fires instead.
        waitUntil = System.currentTimeMillis() + minTime;

        //If necessary, (re)schedule the delay task.
        if (refreshTask == null) {
            this.refreshTask = createRefreshTask();
            this.refreshExecutor.execute(this.refreshTask);
        }
    }

    public RefreshTask createRefreshTask() {
        return new RefreshTask();
    }

    public final synchronized long getWaitUntil() {
        return waitUntil;
    }

    public synchronized void cancelCurrentTask() {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    public final void callPerformRefresh() {
        Timber.d("callPerformRefresh call with tag: %s", tag);
        // Stops the timed task so it does not refresh a second time, and clears it before the
        // refresh so a call during the refresh schedules a new one.
        cancelCurrentTask();
        refreshCallback.performRefresh(tag);
    }

    /**
     * <p>Refresh task to perform the refresh when the min time elapsed.</p>
     */
    public class RefreshTask implements Runnable {

        public boolean canceled = false;

        public synchronized void cancel() {
            canceled = true;
        }

        public final synchronized boolean isCanceled() {
            return canceled;
        }

        @Override
        public void run() {
            // The deadline is re-read each pass because it may have moved while sleeping.
            while (!isCanceled()) {
                long currentTimeMillis = System.currentTimeMillis();
                long waitUntil = getWaitUntil();
                if (currentTimeMillis >= waitUntil) {
                    break;
                }
                try {
                    // The extra 10 ms lets the wake-up land past the deadline rather than just
                    // before it.
                    Thread.sleep((waitUntil - currentTimeMillis) + 10);
                } catch (final InterruptedException e) {
                    //These are ignored so that the thread doesn't stop.
                }
            }

            // A count-triggered refresh may have cancelled this task while it slept.
            if (!isCanceled()) {
                callPerformRefresh();
            }
        }
    }

    /**
     * <p>Callback to perform the real refresh.</p>
     */
    public interface RefreshCallback {

        /**
         * Implement this code to provide your code to implement the refresh.
         * @param tag The tag to identify the refresh.
         */
        void performRefresh(String tag);
    }
}
