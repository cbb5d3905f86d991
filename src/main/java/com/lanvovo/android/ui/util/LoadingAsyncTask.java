package com.lanvovo.android.ui.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lanvovo.android.R;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AndroidUtils;

/**
 * An {@link AsyncTask} that automatically reveals loading and error views when the task starts and
 * completes.
 */
public abstract class LoadingAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /** The callbacks should run only on the UI thread. */
    public final Handler handler;
    public final Activity activity;

    public View loadingView;
    public View errorView;

    /** Whether the loading and error views should be updated automatically. */
    public boolean autoFinish = true;

    /**
     * Posted with a 300 ms delay, so fast tasks never flash the loading view.
     */
    public final Runnable showLoadingRunnable =
            new Runnable() {
                @Override
                public void run() {
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }
            };

    public ViewLookup viewFinder;

    /**
     * Sets the custom view finder that will be used to find the loading and error views.
     */
    public LoadingAsyncTask<Params, Progress, Result> setViewFinder(ViewLookup viewFinder) {
        this.viewFinder = viewFinder;
        return this;
    }

    /**
     * Resolves the error view now if onPreExecute has not run yet, then shows and wires the retry
     * button when one exists.
     */
    public LoadingAsyncTask<Params, Progress, Result> setRetryOnClickListener(View.OnClickListener listener) {
        if (errorView == null) {
            errorView = getErrorView();
        }
        if (errorView != null) {
            View retryButton = errorView.findViewById(R.id.generic_error_retry_button);
            if (retryButton != null) {
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setOnClickListener(listener);
            }
        }
        return this;
    }

    /**
     * @param activity The activity that should be used to locate the target views for display.
     */
    public LoadingAsyncTask(Activity activity) {
        this.activity = activity;
        // By default views are looked up in the activity. setViewFinder replaces this.
        viewFinder = new ActivityViewLookup(activity);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * @return the {@link Activity} used when {@link LoadingAsyncTask} was constructed.
     */
    public Activity getActivity() {
        return activity;
    }

    public View getErrorView() {
        // Returns null when the activity is no longer alive, so the callers skip all view updates.
        return ActivityUtils.isAlive(activity) ? viewFinder.findViewById(getErrorViewResId()) : null;
    }

    public View getLoadingView() {
        return ActivityUtils.isAlive(activity) ? viewFinder.findViewById(getLoadingViewResId()) : null;
    }

    public int getErrorViewResId() {
        return R.id.generic_error;
    }

    public int getLoadingViewResId() {
        return R.id.generic_loading;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        loadingView = getLoadingView();
        errorView = getErrorView();

        onShowLoading();
        // Hides any error left over from a previous run.
        setErrorVisible(false);
    }

    /**
     * Display the loading view to show that the task is actively performing work.
     */
    public void onShowLoading() {
        if (ActivityUtils.isAlive(activity)) {
            if (loadingView != null) {
                if (isKeyboardRemovedOnLoad()) {
                    AndroidUtils.hideKeyboard(activity);
                }

                // Show the loading view after 300 ms.
                handler.postDelayed(showLoadingRunnable, 300);

            }
        }
    }

    /**
     * Updates the visibility of an error view.
     *
     * @param isVisible Whether the error view should be visible.
     */
    public void setErrorVisible(boolean isVisible) {
        if (errorView != null) {
            errorView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        // When autoFinish is false, the subclass must call loadFinished itself, or the loading
        // view stays visible.
        if (autoFinish) {
            loadFinished(result);
        }
    }

    /**
     * Callback for when background task returns.
     *
     * @param result Output of background task.
     */
    public void loadFinished(Result result) {
        if (ActivityUtils.isAlive(activity)) {
            // Cancels the pending reveal. Without this, a task that finishes in under 300 ms would
            // show the loading view after it has already completed.
            handler.removeCallbacks(showLoadingRunnable);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            boolean isShown = shouldShowErrorView(result);
            setErrorVisible(isShown);
        }
    }

    /**
     * Whether the keyboard should be hidden when the loading view is shown.
     */
    public boolean isKeyboardRemovedOnLoad() {
        return true;
    }

    /**
     * For example, a null result shows the error view and a non-null result hides it.
     */
    public boolean shouldShowErrorView(Result result) {
        // Default implementation shows the error view if result is null.
        return result == null;
    }
}
