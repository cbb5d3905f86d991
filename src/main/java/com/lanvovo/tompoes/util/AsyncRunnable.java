package com.lanvovo.tompoes.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Partial implementation of AsyncTask based on a Runnable.
 */

public abstract class AsyncRunnable<Result> implements Runnable {
    /**
     * Nothing here sets this flag; callers set it, and it only decides which callback runs after
     * doInBackground.
     */
    public final AtomicBoolean cancelledRef = new AtomicBoolean();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Override this method to perform a computation on the thread that runs
     * this runnable.
     *
     * @return A result, defined by the subclass of this task.
     */
    public abstract Result doInBackground();

    /**
     * Posted to the UI thread before {@link #doInBackground} is run.
     *
     * @see #onPostExecute
     * @see #doInBackground
     */
    public void onPreExecute() {
    }

    /**
     * <p>Applications should preferably override {@link #onCancelled(Object)}.
     * This method is invoked by the default implementation of
     * {@link #onCancelled(Object)}.</p>
     * <p>
     * <p>The default implementation does nothing.</p>
     *
     * @see #onCancelled(Object)
     * @see #isCancelled()
     */
    public void onCancelled() {
    }

    /**
     * <p>Runs on the UI thread after {@link #doInBackground} has finished
     * when the task is cancelled.</p>
     * <p>
     * <p>The default implementation simply invokes {@link #onCancelled()} and
     * ignores the result.</p>
     *
     * @param result The result, if any, computed in
     *               {@link #doInBackground}, can be null
     * @see #isCancelled()
     */
    public void onCancelled(Result result) {
        onCancelled();
    }

    /**
     * <p>Runs on the UI thread after {@link #doInBackground}. The
     * specified result is the value returned by {@link #doInBackground}.</p>
     * <p>
     * <p>This method won't be invoked if the task was cancelled.</p>
     *
     * @param result The result of the operation computed by {@link #doInBackground}.
     * @see #onPreExecute
     * @see #doInBackground
     * @see #onCancelled(Object)
     */
    public void onPostExecute(Result result) {
    }

    /**
     * Returns <tt>true</tt> if this task was cancelled.
     *
     * @return <tt>true</tt> if task was cancelled
     */
    public final boolean isCancelled() {
        return cancelledRef.get();
    }

    /**
     * doInBackground runs on the caller's thread; pre and post callbacks go to the main thread, so
     * run must not be called on the main thread or onPreExecute runs after the work.
     */
    @Override
    public final void run() {
        handler.post(this::onPreExecute);

        final Result result = doInBackground();

        // result is captured here, and cancellation is read when the post runs, not when the work
        // ends.
        handler.post(() -> {
            if (isCancelled()) {
                onCancelled(result);
            } else {
                onPostExecute(result);
            }
        });


    }
}
