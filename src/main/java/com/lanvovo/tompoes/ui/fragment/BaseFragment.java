/*
 * Base fragment that inflates the layout passed to its constructor, keeps the root view in
 * mainView and resolves views against it, with an optional fallback to the hosting activity. A
 * family of typed extra getters reads a key from the activity's launch intent first and from the
 * fragment arguments otherwise; each "OrThrow" variant throws only while the activity is alive.
 * The other members hand work to the activity: result codes, options menu, keyboard hiding on back
 * press and closing through ScreenNavigator. onCreateView must run before any view lookup, because
 * mainView is null until then.
 */
package com.lanvovo.tompoes.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.tompoes.ui.util.BackPressCallback;
import com.lanvovo.tompoes.ui.util.ViewLookup;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;

/**
 * Base fragment for all fragments within the application architecture.
 */
@Deprecated
public abstract class BaseFragment extends Fragment implements ViewLookup, BackPressCallback {

    /**
     * Layout resource inflated by inflateLayout; fixed at construction.
     */
    public final int layoutResId;
    /**
     * Root view returned from onCreateView; stays null until then, and findViewById reads it
     * directly.
     */
    public View mainView;

    public BaseFragment(final int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looks up the loading view once the activity exists; the returned view is not kept here.
        createLoadingView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Assigns mainView before returning so findViewById works as soon as the view exists.
        return mainView = inflateLayout(inflater, container);
    }

    /**
     * Inflates the layout for this fragment. Special casing for this can be done by overriding.
     *
     * @param inflater   inflater
     * @param container  container
     * @return the created view
     */
    public View inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // framework attaches the view itself.
        return inflater.inflate(layoutResId, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T findViewById(final int id) {
        // Searches only the fragment's own view and throws NullPointerException if called before
        // onCreateView. The generic result lets callers assign to any View subtype; a wrong type
        // fails with ClassCastException at the call site.
        return mainView.findViewById(id);
    }

    public <T extends View> T findViewById(int id, boolean activityLookup) {
        T res = findViewById(id);

        // The activity is searched only when the fragment view has no match, activityLookup is
        // true and the activity is alive.
        if (res == null && activityLookup) {
            Activity activity = getActivity();

            if (ActivityUtils.isAlive(activity)) {
                res = activity.findViewById(id);
            }
        }

        return res;
    }

    public String getStringExtraOrThrow(final String key) {
        final String res = getStringExtra(key);

        // Throws only when the value is missing and the activity is alive; while detached, null is
        // returned instead.
        if (res == null && isActivityAlive()) {
            throw new IllegalArgumentException("'" + key + "' not available");
        }

        return res;
    }

    /**
     * Gets a <code>String</code> extra from the attached <code>Activity</code> or from the associated arguments
     * (the ones provided with {@link BaseFragment#setArguments(Bundle)} {@link #getArguments()}.
     *
     * @param key the extra to lookup
     * @return the <code>String</code> extra or <code>null</code> if it's unavailable.
     */
    public String getStringExtra(final String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must be provided");
        }

        String res = null;
        Activity activity = getActivity();

        // The intent wins: if both the intent and the arguments hold the key, the intent's value
        // is returned, and the arguments are read only when the intent lacks the key.
        if (isExtraInActivity(activity, key)) {
            res = activity.getIntent().getStringExtra(key);
        } else {
            Bundle bundle = getArguments();

            if (bundle != null) {
                res = bundle.getString(key);
            }
        }

        return res;
    }

    public String[] getStringArrayExtra(String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must be provided");
        }

        String res[] = null;
        Activity activity = getActivity();

        if (isExtraInActivity(activity, key)) {
            res = activity.getIntent().getStringArrayExtra(key);
        } else {
            Bundle bundle = getArguments();

            if (bundle != null) {
                res = bundle.getStringArray(key);
            }
        }

        return res;
    }

    public int getIntExtraOrThrow(final String key) {
        final int res = this.getIntExtra(key);

        // -1 is getIntExtra's "missing" marker, so a value actually stored as -1 also throws here.
        if (res == -1 && this.isActivityAlive()) {
            throw new IllegalArgumentException("'" + key + "' not available");
        }

        return res;
    }

    public int getIntExtra(final String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must be provided");
        }

        // Stays -1 when neither the intent nor the arguments hold the key, or when there are no
        // arguments.
        int res = -1;
        Activity activity = getActivity();

        if (isExtraInActivity(activity, key)) {
            res = activity.getIntent().getIntExtra(key, -1);
        } else {
            Bundle bundle = getArguments();

            if (bundle != null) {
                res = bundle.getInt(key, -1);
            }
        }

        return res;
    }

    public long getLongExtraOrThrow(final String key) {
        final long res = getLongExtra(key);

        if (res == -1 && this.isActivityAlive()) {
            throw new IllegalArgumentException("'" + key + "' not available");
        }

        return res;
    }

    public boolean isActivityAlive() {
        return ActivityUtils.isAlive(getActivity());
    }

    public long getLongExtra(final String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must be provided");
        }

        long res = -1;
        Activity activity = getActivity();

        if (isExtraInActivity(activity, key)) {
            res = activity.getIntent().getLongExtra(key, -1);
        } else {
            Bundle bundle = this.getArguments();

            if (bundle != null) {
                res = bundle.getLong(key, -1);
            }
        }

        return res;
    }

    /**
     * Clears the key from both sources, so no getter finds it afterwards.
     */
    public void removeExtra(final String key) {
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            bundle.remove(key);
        }

        Activity activity = getActivity();

        if (isExtraInActivity(activity, key)) {
            activity.getIntent().removeExtra(key);
        }
    }

    public boolean getBooleanExtra(final String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must be provided");
        }

        // With false as the default, a missing key and a stored false give the same result.
        boolean res = false;
        Activity activity = getActivity();

        if (isExtraInActivity(activity, key)) {
            res = activity.getIntent().getBooleanExtra(key, false);
        } else {
            Bundle bundle = getArguments();

            if (bundle != null) {
                res = bundle.getBoolean(key, false);
            }
        }

        return res;
    }

    /**
     * Create a loading view if activity is alive
     *
     * @return the loading view item, if available
     */
    public View createLoadingView() {
        Activity activity = getActivity();
        View loadingView = null;

        // Returns null when the activity is not alive or neither the fragment view nor the
        // activity has R.id.loading_view; the fragment view is searched first.
        if (ActivityUtils.isAlive(activity)) {
            loadingView = findViewById(R.id.loading_view);

            if (loadingView == null) {
                loadingView = activity.findViewById(R.id.loading_view);
            }
        }

        return loadingView;
    }

    public View getMainView() {
        return mainView;
    }

    public final boolean isExtraInActivity(final Activity activity, final String key) {
        // Checks the activity and its intent for null before hasExtra, so the getters are safe to
        // call while detached.
        return activity != null && activity.getIntent() != null && activity.getIntent().hasExtra(key);
    }

    @Override
    public boolean onBackPressed() {
        FragmentActivity activity = this.getActivity();

        // The keyboard is hidden only while the activity is alive and hideKeyboardOnBackPress
        // returns true; the method returns false in every case.
        if (ActivityUtils.isAlive(activity)) {
            if (this.hideKeyboardOnBackPress()) {
                AndroidUtils.hideKeyboard(activity);
            }
        }

        return false;
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        // Copies the request code into the intent under "activity_request_code" before launching;
        // because the method is final, every launch from a subclass carries it.
        intent.putExtra("activity_request_code", requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Invalidate the options menu, if available, on the attached activity.
     */
    public void invalidateOptionsMenu() {
        if (ActivityUtils.isAlive(this.getActivity())) {
            this.getActivity().invalidateOptionsMenu();
        }
    }

    public void finish(final int resultCode) {
        Activity activity = this.getActivity();

        // The result code is set only while the activity is alive, but finish() still runs either
        // way.
        if (ActivityUtils.isAlive(activity)) {
            activity.setResult(resultCode);
        }

        this.finish();
    }

    /**
     * Finishes or closes the activity
     */
    public void finish() {
        ScreenNavigator.close(this);
    }

    /**
     * Override to return false to keep the keyboard open on back press.
     */
    public boolean hideKeyboardOnBackPress() {
        return true;
    }

}
