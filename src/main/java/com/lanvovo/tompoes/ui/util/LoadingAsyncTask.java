/*
 * Runs background work for an Activity while switching a loading view and an error view found by
 * resource id. onPreExecute looks up both views, hides the error view and schedules the loading
 * view to appear after 300 ms on the main-thread Handler. When onPostExecute runs with autoFinish
 * true, loadFinished cancels that pending show, hides the loading view and shows the error view
 * when shouldShowErrorView says so. Subclasses override the id, error and keyboard hooks. Any
 * setViewFinder call must come before execute, because onPreExecute uses the finder.
 */
package com.lanvovo.tompoes.ui.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;

public abstract class LoadingAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public final Activity activity;
    public View loadingView;
    public View errorView;
    public ViewLookup viewFinder;
    public Handler handler;
    /**
     * When false, onPostExecute leaves the views alone and the caller must call loadFinished
     * itself.
     */
    public boolean autoFinish = true;

    public LoadingAsyncTask(final Activity activity) {
        super();
        this.activity = activity;
        viewFinder = new ActivityViewLookup(activity);
        // Bound to the main looper so the delayed show and its removal run on the UI thread,
        // whatever thread builds the task.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public LoadingAsyncTask<Params, Progress, Result> setViewFinder(final ViewLookup viewFinder) {
        this.viewFinder = viewFinder;
        return this;
    }

    /**
     * Can be called before execute, since it looks up the error view itself if none is held yet;
     * it does nothing when the view or its btnRetry child is absent. Returns this for chaining.
     */
    public LoadingAsyncTask<Params, Progress, Result> setRetryOnClickListener(final View.OnClickListener onClickListener) {
        if (errorView == null) {
            errorView = getErrorView();
        }
        if (errorView != null) {
            final View btnRetry = errorView.findViewById(R.id.btnRetry);
            if (btnRetry != null) {
                btnRetry.setVisibility(View.VISIBLE);
                btnRetry.setOnClickListener(onClickListener);
            }
        }
        return this;
    }

    /**
     * Unchecked cast; asking for the wrong Activity subtype fails with ClassCastException at the
     * caller.
     */
    public <AT extends Activity> AT getActivity() {
        return (AT) activity;
    }

    /**
     * Returns null once the activity is no longer alive, so the callers skip any view work on a
     * dead screen.
     */
    public View getErrorView() {
        if (ActivityUtils.isAlive(activity)) {
            return viewFinder.findViewById(getErrorViewResId());
        } else {
            return null;
        }
    }

    public View getLoadingView() {
        if (ActivityUtils.isAlive(activity)) {
            return viewFinder.findViewById(getLoadingViewResId());
        } else {
            return null;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        loadingView = getLoadingView();
        errorView = getErrorView();
        onShowLoading();
        setErrorVisible(false);
    }

    public void onShowLoading() {
        if (ActivityUtils.isAlive(activity) && loadingView != null) {

            if (isKeyboardRemovedOnLoad()) {
                AndroidUtils.hideKeyboard(activity);
            }

            // The delay keeps quick loads from flashing the loading view. If loadFinished runs
            // within 300 ms, the runnable is removed before it fires.
            handler.postDelayed(showLoadingRunnable, 300);
        }
    }

    public void setErrorVisible(boolean visible) {
        if (errorView != null) {
            errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (autoFinish) {
            loadFinished(result);
        }
    }

    public void loadFinished(final Result result) {
        if (ActivityUtils.isAlive(activity)) {
            // Removing the pending show first stops a late runnable from making the loading view
            // visible again after it is hidden.
            handler.removeCallbacks(showLoadingRunnable);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            setErrorVisible(shouldShowErrorView(result));
        }
    }

    /**
     * Default rule: a null result counts as failure. Override it for result types where null is
     * valid or where failure is encoded differently.
     */
    public boolean shouldShowErrorView(Result result) {
        return result == null;
    }

    public int getErrorViewResId() {
        return R.id.error;
    }

    public int getLoadingViewResId() {
        return R.id.loading;
    }

    public final Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }
    };

    public boolean isKeyboardRemovedOnLoad() {
        return true;
    }

}
