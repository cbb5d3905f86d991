/*
 * Shared base for the app's dialog fragments: it keeps the same dialog from being shown twice,
 * gets a Hilt entry point in onCreate to reach the event bus, and routes button clicks. A click
 * first dismisses the dialog, then looks for a callback registered under this fragment's tag in
 * the activity-scoped DialogViewModel. Only when there is none does it post a DialogEvent on the
 * bus and, if the activity implements OnDialogButtonClickListener, notify it on a later pass of
 * the looper. getEventBus needs onCreate to have run first.
 */
package com.lanvovo.tompoes.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.android.cases.ui.viewmodel.DialogViewModel;
import com.lanvovo.android.injection.entrypoints.ui.UiEntryPoint;
import com.lanvovo.tompoes.ui.dialog.util.DialogCallback;
import com.lanvovo.android.util.EventBus;

import dagger.hilt.android.EntryPointAccessors;

import timber.log.Timber;

public abstract class BaseDialog extends DialogFragment {

    /**
     * Set in onCreate and null until then, so postEvent and getEventBus fail if called earlier.
     */
    public UiEntryPoint hiltEntryPoint;

    /**
     * Local guard against a second show on this instance; set only after a successful super.show
     * and cleared only in onDismiss.
     */
    public boolean mShowing;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hiltEntryPoint = EntryPointAccessors.fromApplication(getContext(), UiEntryPoint.class);
    }

    /**
     * Returns the nested bundle that the creators store under "ARG_EXTRAS", or null when there are
     * no arguments or no extras.
     */
    public Bundle getExtras() {
        return getArguments() != null ? getArguments().getBundle("ARG_EXTRAS") : null;
    }

    @Override
    public void show(final FragmentManager manager, String tag) {
        try {
            // Flushing pending transactions first lets findFragmentByTag see a dialog committed
            // just before, so two quick calls with the same tag add it only once.
            manager.executePendingTransactions();
            if (manager.findFragmentByTag(tag) != null) {
                // Fragment already exists
            } else {
                if (mShowing) {
                    // Already displaying dialog
                    return;
                }
                super.show(manager, tag);
                mShowing = true;
            }
        } catch (IllegalStateException e) {
            // For example, a commit after the host's state was saved; the failure is only logged
            // and mShowing stays false.
            Timber.d(e, "Error while trying to display the dialog");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reset before the superclass call so the same instance can be shown again.
        mShowing = false;
        super.onDismiss(dialog);
    }

    public void handleDialogButtonClick(int resId) {
        Activity activity = getActivity();
        getDialog().dismiss();
        // A callback registered in the activity-scoped view model takes precedence and suppresses
        // both the bus event and the activity listener.
        DialogCallback callback = ViewModelProviders.of(getActivity()).get(DialogViewModel.class).getDialogCallbackByTag(getTag(), true);
        if (callback != null) {
            callback.onButtonClicked(this, resId);
        } else {
            postEvent(new DialogEvent(this, DialogEvent.Type.BUTTON_CLICKED, resId));
            if (activity instanceof OnDialogButtonClickListener) {
                final BaseDialog dialog = this;
                // Posted so the activity hears of the click after the current click handling has
                // returned.
                new Handler().post(() -> ((OnDialogButtonClickListener) activity).onDialogButtonClicked(dialog, resId));
            }
        }
    }

    public void postEvent(DialogEvent event) {
        getEventBus().post(event);
    }

    public EventBus getEventBus() {
        return hiltEntryPoint.eventBus();
    }
    @Deprecated
    public interface OnDialogButtonClickListener {
        void onDialogButtonClicked(BaseDialog dialog, int which);
    }

}
