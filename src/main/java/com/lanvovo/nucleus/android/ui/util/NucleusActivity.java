/*
 * Base activity that passes each lifecycle callback and activity result to an injected
 * UiStateHelper after the framework call, and routes dialog button clicks. Two dialog tags are
 * handled here. The unauthorized error wipes client data and restarts the app, and the exit
 * confirmation shown by showConfirmExitScreenDialog finishes the screen. Every other click goes to
 * the handleDialogButtonClicked hook. Subclasses tune behaviour by overriding flags such as
 * shouldPollInForeground, isMainScreen and isPinProtected.
 */
package com.lanvovo.nucleus.android.ui.util;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.Client;
import com.lanvovo.nucleus.android.NucleusApplication;
import com.lanvovo.nucleus.android.ui.helper.UiStateHelper;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.tompoes.ui.dialog.BaseDialog;
import com.lanvovo.tompoes.ui.dialog.ConfirmationDialog;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class NucleusActivity extends Hilt_NucleusActivity implements BaseDialog.OnDialogButtonClickListener {

    @Inject
    public Client client;

    @Inject
    public ScreenNavigator screenNavigator;

    @Inject
    public UiStateHelper uiStateHelper;
    /**
     * Set through setFinishRequested and cleared again whenever onNewIntent receives a new intent.
     */
    public boolean finishRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiStateHelper().onCreate(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getUiStateHelper().onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getUiStateHelper().onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getUiStateHelper().onDestroy(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getUiStateHelper().onActivityResult(this, requestCode, resultCode, data);
    }

    public UiStateHelper getUiStateHelper() {
        return uiStateHelper;
    }

    public boolean isFinishRequested() {
        return finishRequested;
    }

    public void setFinishRequested(boolean value) {
        finishRequested = value;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d(getClass().getSimpleName() +":: onNewIntent() called....finishRequested: " + finishRequested);
        finishRequested  = false;
    }

    /**
     * Uses client.getDatabaseHelper as a probe: an IllegalStateException from it opens the opening
     * screen and returns false; otherwise returns true.
     */
    public boolean checkAppState() {
        boolean result = true;
        try {
            client.getDatabaseHelper();
        } catch (IllegalStateException exc) {
            Timber.w(exc, "Fixing app state");
            result = false;
            screenNavigator.openOpeningScreen(this);
        }
        return result;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public final void onDialogButtonClicked(final BaseDialog dialog, final int which) {
        // Clicks that arrive after the activity is no longer alive are dropped, since the branches
        // below finish this activity, restart the app or start work on it.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }

        // The fragment tag given when the dialog was shown identifies it, for example
        // "confirm_exit_screen" from showConfirmExitScreenDialog.
        final String dialogId = dialog.getTag();

        if ("error_unauthorized".equals(dialogId) && which == DialogInterface.BUTTON_POSITIVE) {
            new LoadingAsyncTask<Void, Void, Boolean>(this) {
                @Override
                public Boolean doInBackground(final Void... param) {
                    final NucleusApplication application = NucleusApplication.get(NucleusActivity.this);
                    application.getClient().wipeData();
                    return Boolean.TRUE;
                }

                @Override
                public void onPostExecute(final Boolean result) {
                    super.onPostExecute(result);
                    // Runs after doInBackground has wiped the client data, so the restart begins
                    // from that wiped state.
                    restartApp();
                }
            }.execute();
        } else if ("confirm_exit_screen".equals(dialogId) && which == DialogInterface.BUTTON_POSITIVE) {
            // just exit
            finish();
        } else {
            // Also reached for the negative button of the two built-in dialogs, for example
            // pressing "no" on the exit confirmation.
            handleDialogButtonClicked(dialog, which);
        }
    }

    public void showConfirmExitScreenDialog() {
        showConfirmExitScreenDialog(getResources().getString(R.string.exit_screen_confirmation));
    }

    public void showConfirmExitScreenDialog(String message) {
        // Tagged "confirm_exit_screen" so that onDialogButtonClicked catches the positive button
        // and finishes this activity.
        ConfirmationDialog.Creator.create(null, message, getString(R.string.yes), getString(R.string.no), null)
                .show(getSupportFragmentManager(), "confirm_exit_screen");
    }

    public void restartApp() {
        AndroidUtils.restartApp(this);
    }

    /**
     * @deprecated Use {@link LanvovoUtils#isTabletUser(android.content.Context)}
     */
    @Deprecated
    public final boolean isTabletUser() {
        return LanvovoUtils.isTabletUser(this);
    }

    /**
     * Returns whether the current implementation should poll while in the foreground. May be overridden by implementations
     *
     * @return <code>true</code> if the screen should poll while in the foreground.
     */
    public boolean shouldPollInForeground() {
        return true;
    }

    /**
     * Returns whether the current implementation is a main screen.
     * @return <code>true</code> if the screen is a main screen
     */
    public boolean isMainScreen() {
        return false;
    }

    /**
     * Returns whether the current implementation is pin protected.
     * @return <code>true</code> if the screen is pin protected
     */
    public boolean isPinProtected() {
        return false;
    }

    /**
     * Empty by default, so unmatched clicks are ignored unless a subclass overrides it.
     */
    public void handleDialogButtonClicked(BaseDialog dialog, int which) {
    }
}
