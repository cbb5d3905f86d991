package com.lanvovo.tompoes.util;

import android.app.Activity;
import android.view.View;

import com.lanvovo.tompoes.R;
import com.lanvovo.tompoes.ui.util.ActivityViewLookup;
import com.lanvovo.tompoes.ui.util.ViewLookup;

/**
 * AsyncRunnable implementation that has support for a loading and error screen
 */
public abstract class LoadingAsyncRunnable<Result> extends AsyncRunnable<Result> {
    public ViewLookup viewFinder;
    public final Activity activity;

    public View loadingView;
    public View errorView;

    public final boolean autoDismiss;

    /**
     *
     * @param activity The root activity.
     */
    public LoadingAsyncRunnable(Activity activity) {
        this(activity, true);
    }

    /**
     *
     * @param activity The root activity.
     * @param autoDismiss True if the loading view needs to be hidden automatically when finished.
     */
    public LoadingAsyncRunnable(Activity activity, boolean autoDismiss) {
        this.activity = activity;
        this.autoDismiss = autoDismiss;
        // Views are looked up in the activity's view hierarchy.
        viewFinder = new ActivityViewLookup(activity);
    }

    /**
     * <p>Retrieves the ViewGroup for displaying the error screen</p>
     * <p><strong>Method should be called on the UI thread</strong></p>
     *
     * @return The error view or <code>null</code> if activity was destroyed already
     */
    public View getErrorView() {
        return ActivityUtils.isAlive(activity) ? viewFinder.findViewById(getErrorViewResId()) : null;
    }

    /**
     * @return A default error view. If you need to specify custom ResId's just override this method
     */
    public int getErrorViewResId() {
        return R.id.errorView;
    }

    /**
     * <p>Retrieves the ViewGroup for displaying the loading screen</p>
     * <p><strong>Method should be called on the UI thread</strong></p>
     *
     * @return The loading view or <code>null</code> if activity was destroyed already
     */
    public View getLoadingView() {
        return ActivityUtils.isAlive(activity) ? viewFinder.findViewById(getLoadingViewResId()) : null;
    }

    /**
     * @return A default loader. If you need to specify custom ResId's just override this method
     */
    public int getLoadingViewResId() {
        return R.id.loadingView;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Views are looked up once here and reused in onPostExecute, so they must exist before the
        // run starts.
        loadingView = getLoadingView();
        errorView = getErrorView();
        //noinspection ConstantConditions
        if (ActivityUtils.isAlive(activity) && loadingView != null) {
            if (isKeyboardRemovedOnLoad()) {
                AndroidUtils.hideKeyboard(activity);
            }
            loadingView.setVisibility(View.VISIBLE);
        }
        // An error left from a previous run is hidden when a new run starts.
        setErrorVisible(false);
    }

    /**
     * Returns whether the keyboard should be hidden or not
     * @return True if the keyboard needs to be dismissed
     */
    public boolean isKeyboardRemovedOnLoad() {
        return true;
    }

    /**
     * <p>Visibility for setting the Error screen</p>
     *
     * @param errorVisible True to show the error screen, false to hide the error screen
     */
    public void setErrorVisible(boolean errorVisible) {
        if (errorView != null) {
            errorView.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPostExecute(Result result) {
        super.onPostExecute(result);

        //noinspection ConstantConditions
        if (ActivityUtils.isAlive(activity)) {
            // With autoDismiss false the loading view stays visible and the caller must hide it.
            if (autoDismiss) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
            setErrorVisible(shouldShowErrorView(result));
        }
    }

    /**
     * Should indicate what the error view will be shown or hidden.
     * @param result The result of the async operation.
     * @return True if the error view should be shown. False if it should be hidden.
     */
    public boolean shouldShowErrorView(Result result) {
        // By default only a null result shows the error view.
        return result == null;
    }
}
