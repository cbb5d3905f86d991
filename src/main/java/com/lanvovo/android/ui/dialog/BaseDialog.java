/*
 * Base for the app's dialog fragments: onCreate looks up the Hilt entry point that getEventBus
 * later relies on, so events can be posted only after onCreate has run. show keeps a second copy
 * from appearing by checking both the fragment tag and the mShowing flag, which onDismiss clears
 * again. Button clicks go to the parent fragment's callback if it has one, otherwise to an event
 * on the bus and to the activity's callback, and the dialog is dismissed in every case.
 */
package com.lanvovo.android.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanvovo.android.injection.entrypoints.ui.UiEntryPoint;
import com.lanvovo.android.ui.util.DialogCallback;
import com.lanvovo.android.util.DialogFragmentExtensionsKt;
import com.lanvovo.android.util.EventBus;

import dagger.hilt.android.EntryPointAccessors;

import timber.log.Timber;

public abstract class BaseDialog extends DialogFragment {

    public UiEntryPoint hiltEntryPoint;

    /**
     * Set only after super.show succeeds and cleared in onDismiss, so a second show on the same
     * instance is ignored while it is visible.
     */
    public boolean mShowing;

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hiltEntryPoint = EntryPointAccessors.fromApplication(getContext(), UiEntryPoint.class);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d("created with parentFragment: %s", getParentFragment());
    }

    @Nullable
    public Bundle getExtras() {
        return DialogFragmentExtensionsKt.getDialogExtras(this);
    }

    @Override
    public void show(@NonNull final FragmentManager manager, @Nullable final String tag) {
        try {
            // Flushes queued transactions so findFragmentByTag also sees a dialog from an earlier
            // show call that has not been executed yet.
            manager.executePendingTransactions();
            if (manager.findFragmentByTag(tag) == null && !mShowing) {
                super.show(manager, tag);
                mShowing = true;
            }
        } catch (IllegalStateException e) {
            // The failure is only logged; the dialog is not shown and mShowing stays false.
            Timber.d(e, "Error while trying to display the dialog");
        }
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        mShowing = false;
        super.onDismiss(dialog);
    }

    public void handleDialogButtonClick(final int which) {
        final Activity activityCallback = getActivity();
        final Fragment parentFragment = getParentFragment();
        // A parent fragment callback takes precedence: in that case no event is posted and the
        // activity is not called.
        if (parentFragment instanceof DialogCallback) {
            ((DialogCallback) parentFragment).onDialogButtonClicked(this, which);
        } else {
            postEvent(new DialogEvent(this, DialogEvent.Type.BUTTON_CLICKED, which));
            // The activity callback is posted so it runs after the dialog has been dismissed.
            if (activityCallback instanceof DialogCallback) {
                new Handler().post(() -> ((DialogCallback) activityCallback).onDialogButtonClicked(this, which));
            }
        }
        getDialog().dismiss();
    }

    public void postEvent(final DialogEvent event) {
        getEventBus().post(event);
    }

    public EventBus getEventBus() {
        return hiltEntryPoint.eventBus();
    }
}
