/*
 * Base fragment that inflates the layout id passed to its constructor, keeps the root in mainView
 * and resolves view lookups against that root. onCreateView must run before any lookup, because
 * findViewById dereferences mainView; onActivityCreated relies on this order to find the loading
 * view. Typed extra getters read the host activity's intent first and fall back to the fragment
 * arguments, using -1 or false as the "missing" value. Activity-facing helpers (finish,
 * invalidateOptionsMenu, back-press keyboard hiding) act only while ActivityUtils.isAlive reports
 * the activity alive, and do nothing otherwise.
 */
package com.lanvovo.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.BackPressCallback;
import com.lanvovo.android.ui.util.ViewLookup;
import com.lanvovo.android.util.ActivityExtensionsKt;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AndroidUtils;

@Deprecated
public abstract class BaseFragment extends Fragment implements ViewLookup, BackPressCallback {

    @LayoutRes
    public final int layoutResId;
    /**
     * Assigned in onCreateView; until then findViewById throws a NullPointerException.
     */
    public View mainView;
    public View loadingView;

    public BaseFragment(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mainView is set and the fragment's own layout can be
        // searched before the activity's.
        loadingView = createLoadingView();
    }

    @Override
    @CallSuper
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mainView = inflateLayout(inflater, container);
        return mainView;
    }

    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches only the fragment's root view and returns null when the id is not in it.
        return mainView.findViewById(id);
    }

    /**
     * @param searchActivity tells if the activity should be searched in case
     *                       the view we're looking for is not inside the
     *                       fragment itself.
     */
    public <T extends View> T findViewById(int id, boolean searchActivity) {
        T v = findViewById(id);
        // The activity is searched only when the fragment search failed, the flag is set and the
        // activity is alive; otherwise the possibly null fragment result is returned.
        if (v == null && searchActivity) {
            Activity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                return activity.findViewById(id);
            }
        }
        return v;
    }

    public String getStringExtraOrThrow(String key) {
        String value = getStringExtra(key);
        // Throws only while the activity is alive; with a dead or detached activity a missing
        // extra comes back as null.
        if (value == null && isActivityAlive()) {
            throw new IllegalArgumentException(
                    String.format("'%s' not available", key));
        }
        return value;
    }

    public String getStringExtra(String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must be provided");
        }
        String value;
        Activity activity = getActivity();
        // The intent takes precedence: if both the intent and the arguments hold the key, the
        // intent's value is returned.
        if (ActivityExtensionsKt.isExtraInActivity(activity, key)) {
            value = activity.getIntent().getStringExtra(key);
        } else {
            Bundle bundle = getArguments();
            value = bundle != null ? bundle.getString(key) : null;
        }
        return value;
    }

    public int getIntExtra(String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must be provided");
        }
        // -1 stands for "missing", both when there is no arguments bundle and when the key is
        // absent, so a stored -1 cannot be told apart from no value.
        int value = -1;
        Activity activity = getActivity();
        if (ActivityExtensionsKt.isExtraInActivity(activity, key)) {
            value = activity.getIntent().getIntExtra(key, -1);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                value = bundle.getInt(key, -1);
            }
        }
        return value;
    }

    public long getLongExtraOrThrow(String key) {
        long value = getLongExtra(key);
        // Uses the same -1 sentinel, so a real value of -1 also throws while the activity is
        // alive.
        if (value == -1 && isActivityAlive()) {
            throw new IllegalArgumentException(
                    String.format("'%s' not available", key));
        }
        return value;
    }

    public boolean isActivityAlive() {
        return ActivityUtils.isAlive(getActivity());
    }

    public long getLongExtra(String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must be provided");
        }
        long value = -1;
        Activity activity = getActivity();
        if (ActivityExtensionsKt.isExtraInActivity(activity, key)) {
            value = activity.getIntent().getLongExtra(key, -1);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                value = bundle.getLong(key, -1);
            }
        }
        return value;
    }

    public boolean getBooleanExtra(String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must be provided");
        }
        // false is returned both for a stored false and for a missing key.
        boolean value = false;
        Activity activity = getActivity();
        if (ActivityExtensionsKt.isExtraInActivity(activity, key)) {
            value = activity.getIntent().getBooleanExtra(key, false);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                value = bundle.getBoolean(key, false);
            }
        }
        return value;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public View createLoadingView() {
        // Stays null when the activity is not alive; otherwise the fragment layout is tried first
        // and the activity's layout second.
        View loadingView = null;
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            loadingView = findViewById(R.id.generic_loading);
            if (loadingView == null) {
                loadingView = activity.findViewById(R.id.generic_loading);
            }
        }
        return loadingView;
    }

    public View getMainView() {
        return mainView;
    }

    @CallSuper
    @Override
    public boolean onBackPressed() {
        FragmentActivity activity = getActivity();
        // Subclasses can return false from hideKeyboardOnBackPress to keep the keyboard open; this
        // method returns false whether or not the keyboard was hidden.
        if (ActivityUtils.isAlive(activity) && hideKeyboardOnBackPress()) {
            AndroidUtils.hideKeyboard(activity);
        }
        return false;
    }

    public boolean hideKeyboardOnBackPress() {
        return true;
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        // Being final, this cannot be skipped by subclasses: every intent started for a result
        // carries its request code under "activity_request_code".
        intent.putExtra("activity_request_code", requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    public void invalidateOptionsMenu() {
        if (ActivityUtils.isAlive(getActivity())) {
            getActivity().invalidateOptionsMenu();
        }
    }

    public void finish(int resultCode) {
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            // The result is set only on a live activity; finish() then checks liveness again on
            // its own.
            activity.setResult(resultCode);
        }
        finish();
    }

    public void finish() {
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            activity.finish();
        }
    }
}
