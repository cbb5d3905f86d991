package com.lanvovo.android.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A class (similar to {@link android.os.AsyncTask AsyncTask&lt;Void, Void,
 * Void&gt;}) which is independent of generics, useful where we need access to only
 * the life-cycle method callbacks.
 *
 * <pre>
 *   // Usage:
 *  new AsyncRunnable() {
 *    &#064;Override
 *    public Object doInBackground() {
 *      return "some result";
 *    }
 *
 *    &#064;Override
 *    public void onPreExecute() {
 *      // it is okay to access views or variables here
 *    }
 *
 *    &#064;Override
 *    public void onPostExecute(Object result) {
 *      // it is okay to access views or variables here
 *    }
 *  }
 *  </pre>
 *
 * NOTE: This class can leak if used inside an Activity or View and if the activity finishes
 * before the work finishes
 */
public abstract class AsyncRunnable<Result> implements Runnable {
  /**
   * Nothing here sets this flag; it is read only when the result is delivered, so cancelling does
   * not stop doInBackground.
   */
  public final AtomicBoolean cancelledRef = new AtomicBoolean();
  /**
   * Callbacks always go to the main looper, whichever thread calls run.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Override this method to perform a computation on the thread that calls {@link #run()}.
   *
   * <p><strong>Warning:</strong> do not touch any View from your runnable code!
   * Even though it may appear to work correctly in your tests, once deployed to
   * a wide variety of devices you <strong>will</strong> experience random crashes!
   *
   * @return A result, defined by the subclass of this runnable.
   */
  public abstract Result doInBackground();

  /**
   * Runs on the UI thread; posted before {@link #doInBackground} starts.
   *
   * @see #onPostExecute
   * @see #doInBackground
   */
  public void onPreExecute() {}

  /**
   * Runs on the UI thread after {@link #doInBackground}. The specified result is the value returned by {@link
   * #doInBackground}.
   *
   * <p>This method won't be invoked if the task was cancelled.
   *
   * @param result Result of {@link #doInBackground}
   *
   * @see #onPreExecute
   * @see #doInBackground
   * @see #onCancelled(Object)
   */
  public void onPostExecute(Result result) {}

  /**
   * Called by the default implementation of {@link #onCancelled(Object)}.
   *
   * @see #onCancelled(Object)
   * @see #isCancelled()
   */
  public void onCancelled() {}

  /**
   * Runs on the UI thread instead of {@link #onPostExecute(Object)} when this runnable
   * is cancelled and {@link #doInBackground()} has finished.
   *
   * @param result the result, if any, computed in {@link #doInBackground()}
   *
   * @see #isCancelled()
   */
  public void onCancelled(Result result) {
    onCancelled();
  }

  /**
   * Returns `true` if this runnable has been cancelled.
   */
  public final boolean isCancelled() {
    return cancelledRef.get();
  }

  @Override
  public final void run() {
    // This is only posted, so when run is already on the main thread, onPreExecute runs after
    // doInBackground.
    handler.post(this::onPreExecute);

    final Result result = doInBackground();

    // Cancellation is checked when the result is delivered, so a cancel that comes in during the
    // work still gives onCancelled.
    handler.post(() -> {
      if (isCancelled()) {
        onCancelled(result);
      } else {
        onPostExecute(result);
      }
    });
  }
}
