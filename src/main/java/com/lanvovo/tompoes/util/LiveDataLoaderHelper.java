package com.lanvovo.tompoes.util;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.lanvovo.tompoes.R;
import com.lanvovo.tompoes.ui.fragment.BaseFragment;
import com.lanvovo.tompoes.ui.util.ActivityViewLookup;
import com.lanvovo.tompoes.ui.util.ViewLookup;

import java.util.Objects;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * <p>Helper to simplify having reusable loading code with a generic error and loading screen.</p>
 * <p>Long running processes that need to show a loading screen can be executed on a different thread.</p>
 *
 * @param <T> The root object type of the data to load.
 */
@Deprecated
public class LiveDataLoaderHelper<T> {
    /**
     * Created on the constructing thread, so the delayed loading view and result callbacks run on
     * that thread's looper.
     */
    public final Handler handler;
    public final Callable<T> callable;
    public ViewLookup viewFinder;
    public long loadingVisibilityDelayInMillis = 1000;
    public LoadableViewModel loadableViewModel;

    /**
     * Kept as one instance so setLoadingVisible(false) can remove the pending delayed post.
     */
    public final Runnable loadingVisibilityRunnable = () -> setLoadingVisible(true);

    /**
     * Views are looked up only through viewFinder.
     */
    public LiveDataLoaderHelper(Activity activity, ViewLookup viewFinder, Callable<T> callable) {
        this.viewFinder = viewFinder;
        this.callable = callable;
        this.handler = new Handler();
    }

    /**
     * <p>Constructs a new Helper for an Activity</p>
     * <p>All argument values are mandatory (notnull) values</p>
     *
     * @param activity The activity where this can find views
     * @param callable This callable will get executed when loading the data for this screen
     */
    public LiveDataLoaderHelper(Activity activity, Callable<T> callable) {
        this(activity, new ActivityViewLookup(activity), callable);
    }

    /**
     * <p>Constructs a new Helper for a Fragment</p>
     * <p>All argument values are mandatory (notnull) values</p>
     *
     * @param fragment The fragment where this can find views
     * @param callable This callable will get executed when loading the data for this screen
     */
    public LiveDataLoaderHelper(BaseFragment fragment, Callable<T> callable) {
        // The fragment itself serves as the ViewLookup.
        this(fragment.getActivity(), fragment, callable);
    }

    /**
     * Loads only on the first call for a given view model, so a screen recreated with the same
     * view model reuses its LiveData without reloading.
     */
    public MutableLiveData<T> init(LoadableViewModel loadableViewModel) {
        this.loadableViewModel = Objects.requireNonNull(loadableViewModel, "LiveData must be provided");

        if (!this.loadableViewModel.isInitialized()) {
            this.loadableViewModel.setInitialized(true);

            loadData();
        }

        // Unchecked cast; the view model's LiveData must hold values of type T.
        return (MutableLiveData<T>) this.loadableViewModel.getMutableLiveData();
    }

    /**
     * Retrieves the ViewGroup for displaying the error
     *
     * @return The error view
     */
    public View getErrorView() {
        return viewFinder.findViewById(getErrorViewResId());
    }

    /**
     * Shows the retry button inside the error view, if present, and sets the given click listener on it.
     *
     * @param retryClickListener The listener to call when the retry button is clicked
     * @return This helper instance, to easy building more calls
     */
    public <DLH extends LiveDataLoaderHelper<T>> DLH setRetryOnClickListener(final View.OnClickListener retryClickListener) {
        View errorView = getErrorView();
        if (errorView != null) {
            final View retryView = errorView.findViewById(R.id.retryButton);
            if (retryView != null) {
                retryView.setVisibility(View.VISIBLE);
                retryView.setOnClickListener(retryClickListener);
            }
        }

        //noinspection unchecked
        return (DLH) this;
    }

    /**
     * Retrieves the ViewGroup for displaying the loading screen, if defined
     *
     * @return The loading view
     */
    public View getLoadingView() {
        return viewFinder.findViewById(getLoadingViewResId());
    }

    /**
     * @return A default loader. If you need to specify custom ResId's just override this method
     */
    public int getLoadingViewResId() {
        return R.id.loadingView;
    }

    /**
     * @return A default error. If you need to specify custom ResId's just override this method
     */
    public int getErrorViewResId() {
        return R.id.errorView;
    }

    /**
     * @param loadingVisibilityDelayInMillis Number of milliseconds after the call to loadData(), to show the loadingView. If you do not specify this value, the default is 1000 ms
     * @return This helper instance, to easy building more calls
     */
    public <DLH extends LiveDataLoaderHelper<T>> DLH setLoadingVisibilityDelayInMillis(long loadingVisibilityDelayInMillis) {
        this.loadingVisibilityDelayInMillis = loadingVisibilityDelayInMillis;

        //noinspection unchecked
        return (DLH) this;
    }

    /**
     * <p>Executes the current configured data retriever logic asynchronously.</p>
     * <p>Make sure to first configure this class by using the constructor and optionally {@link #setLoadingVisibilityDelayInMillis}</p>
     */
    public void loadData() {
        loadData(false);
    }

    /**
     * <p>Executes the current configured data retriever logic asynchronously.</p>
     * <p>Make sure to first configure this class by using the constructor and optionally {@link #setLoadingVisibilityDelayInMillis}</p>
     *
     * @param retry True if this is a retry call.
     */
    public void loadData(boolean retry) {
        // Retries skip the loading view, so only the error view is hidden while the retry runs.
        if (!retry) {
            // With the default 1000 ms, a load finishing sooner never shows the loading view,
            // because onResult removes the pending post. A zero or negative delay shows it at
            // once.
            if (loadingVisibilityDelayInMillis > 0) {
                handler.postDelayed(loadingVisibilityRunnable, loadingVisibilityDelayInMillis);
            } else {
                loadingVisibilityRunnable.run();
            }
        }

        setErrorVisible(false);

        // Runs on the shared SaneExecutor pool. An exception goes to onCallError, then the LiveData
        // gets null, the error view is shown and the loading view is hidden.
        execute(() -> {
            T returnResult;
            try {
                returnResult = callable.call();
                onResult(returnResult);
            } catch (Exception e) {
                onCallError(e);
                loadableViewModel.getMutableLiveData().postValue(null);
                handler.post(() -> {
                    setErrorVisible(true);

                    setLoadingVisible(false);
                });
            }
        });
    }

    /**
     * <p>Called on the worker thread when the Callable has finished.</p>
     * <p>Posts the result to the LiveData and, on the UI thread, shows or hides the error view based on shouldShowErrorView() and hides the loading view.</p>
     * <p>This method can be overridden to have a custom implementation for the loading and error view</p>
     *
     * @param returnResult The result of the Callable that was executed. Normally this will be used by shouldShowErrorView() to determine if an error screen needs to be shown or not
     */
    public void onResult(final T returnResult) {
        // postValue is used because this runs on the worker thread.
        loadableViewModel.getMutableLiveData().postValue(returnResult);
        // View changes are posted back to the handler's thread.
        handler.post(() -> {
            setErrorVisible(shouldShowErrorView(returnResult));

            setLoadingVisible(false);
        });
    }

    /**
     * <p>Returns if the error view needs to be shown or not, based on the result retrieved by the Callable</p>
     *
     * @param result The returned result of the Callable that was executed
     * @return True to show the error view
     */
    public boolean shouldShowErrorView(T result) {
        // By default only a null result counts as an error.
        return result == null;
    }

    /**
     * <p>Executes a piece of logic on another thread</p>
     *
     * @param runnable Runnable containing your loading logic
     */
    public void execute(final Runnable runnable) {
        SaneExecutor.execute(runnable);
    }

    /**
     * Being called when the call executed in {@link #execute(Runnable)} crashed (with an error)
     *
     * @param exception The thrown exception
     */
    public void onCallError(final Exception exception) {
        Timber.e(exception, "Error calling runnable");
    }

    /**
     * <p>Visibility for setting the Loading screen</p>
     *
     * @param loadingVisible True to show the loading screen, false to hide the loading screen
     */
    public void setLoadingVisible(boolean loadingVisible) {
        if (!loadingVisible) {
            // Removes a pending delayed show so it cannot reveal the loading view after the result
            // arrived.
            handler.removeCallbacks(loadingVisibilityRunnable);
        }
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Visibility for setting the Error screen
     *
     * @param errorVisible True to show the error screen, false to hide the error screen
     */
    public void setErrorVisible(boolean errorVisible) {
        View errorView = getErrorView();
        if (errorView != null) {
            errorView.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
        }
    }

}
