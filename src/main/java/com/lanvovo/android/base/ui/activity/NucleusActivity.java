/*
 * Drives every screen through one fixed onCreate order: orientation, then super.onCreate, then
 * status bar colour, content view, toolbar lookup, PIN helper and the CREATED event. Each later
 * lifecycle callback runs super first, then the UiStateHelper, then posts its ActivityEvent.
 * Subclasses change behaviour only by overriding hook methods such as getLayoutResId,
 * getExpectedScreenOrientation, handleBackPress, handleDialogButtonClicked and the polling and PIN
 * flags. The injected client and uiStateHelper are used only after super.onCreate has run.
 */
package com.lanvovo.android.base.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lanvovo.android.Client;
import com.lanvovo.android.R;
import com.lanvovo.android.event.ActivityEvent;
import com.lanvovo.android.ui.dialog.ConfirmationDialog;
import com.lanvovo.android.ui.helper.UiStateHelper;
import com.lanvovo.android.ui.util.DialogCallback;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.AppExtensionsKt;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base of the app's screens: sets the content from getLayoutResId(), the view with id toolbar as
 * action bar, the expected orientation and status bar colour; forwards the lifecycle to the
 * injected UiStateHelper (the PIN check) and posts it on the client's bus as ActivityEvents (the
 * client's foreground polling and the main screen listen); offers back presses to handleBackPress() first and
 * routes dialog buttons to handleDialogButtonClicked.
 */
public abstract class NucleusActivity extends Hilt_NucleusActivity implements DialogCallback {

    /**
     * Set by the members injector; its event bus carries the ActivityEvent posted from each
     * lifecycle callback.
     */
    @Inject
    public Client client;

    @Inject
    public UiStateHelper uiStateHelper;
    /**
     * Only stored and read through its accessors here; onNewIntent resets it to false.
     */
    public boolean finishRequested;
    /**
     * Stays null until setResultCode runs, which lets callers tell an unset result from any real
     * code.
     */
    public Integer resultCode;
    /**
     * Null when the content has no view with id toolbar.
     */
    private Toolbar toolbar;

    public NucleusActivity() {
        super();
    }

    public NucleusActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate so it applies from the start; null requests nothing,
        // while the default asks for portrait on every screen.
        Integer orientation = getExpectedScreenOrientation();
        if (orientation != null) {
            setRequestedOrientation(orientation);
        }
        super.onCreate(savedInstanceState);
        // A null colour leaves the status bar unchanged.
        Integer statusBarColor = getExpectedStatusBarColor();
        if (statusBarColor != null) {
            getWindow().setStatusBarColor(statusBarColor);
        }
        // With 0 nothing is set here, which suits a screen built with the contentLayoutId
        // constructor, whose content super.onCreate has already set.
        if (getLayoutResId() != 0) {
            setupContentView(getLayoutResId());
        }
        // Looked up only after the content is in place; the action bar set here is the one
        // displayBackArrow later changes.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // The helper and the bus get CREATED only once the content and action bar exist.
        uiStateHelper.onCreate(this, savedInstanceState);
        client.eventBus.post(new ActivityEvent(ActivityEvent.Type.CREATED, this));
    }

    /** The content layout; 0 sets none. */
    public int getLayoutResId() {
        return 0;
    }

    public void setupContentView(int layoutResId) {
        setContentView(layoutResId);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void displayBackArrow() {
        // Does nothing when no action bar was set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public Integer getExpectedStatusBarColor() {
        return null;
    }

    public Integer getExpectedScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /** Returns true when the screen consumed the back press. */
    public boolean handleBackPress() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // A subclass returning true keeps the default back handling, such as finishing, from
        // running.
        if (!handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the same back path, so handleBackPress sees it as well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Order is super, then the PIN helper, then the bus event; onPause and onDestroy keep the
        // same order.
        super.onResume();
        uiStateHelper.onResume(this);
        client.eventBus.post(new ActivityEvent(ActivityEvent.Type.RESUMED, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        uiStateHelper.onPause(this);
        client.eventBus.post(new ActivityEvent(ActivityEvent.Type.PAUSED, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiStateHelper.onDestroy(this);
        client.eventBus.post(new ActivityEvent(ActivityEvent.Type.DESTROYED, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uiStateHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    public UiStateHelper getUiStateHelper() {
        return uiStateHelper;
    }

    public Fragment findFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    /** The result set with setResultCode, or null when none was set. */
    public Integer getResultCode() {
        return resultCode;
    }

    /**
     * Keeps the code for getResultCode as well as passing it on to setResult.
     */
    public void setResultCode(int resultCode, Intent data) {
        this.resultCode = resultCode;
        setResult(resultCode, data);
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
        // A new intent clears any pending finish request so the reused activity stays open.
        finishRequested = false;
    }

    /**
     * Returns false and opens the opening screen when the client has no database helper; callers
     * should stop their setup on false.
     */
    public boolean checkAppState() {
        try {
            // The returned helper is not used; the call only probes whether it can be obtained
            // without an IllegalStateException.
            client.getDatabaseHelper();
            return true;
        } catch (IllegalStateException exc) {
            Timber.w(exc, "Fixing app state");
            AppExtensionsKt.openOpeningScreen(this, null);
            return false;
        }
    }

    @Override
    public void onDialogButtonClicked(DialogFragment dialog, int which) {
        // Only the positive button of the exit dialog finishes the screen; its other buttons, and
        // every other dialog, go to handleDialogButtonClicked.
        if ("confirm_exit_screen".equals(dialog.getTag()) && which == DialogInterface.BUTTON_POSITIVE) {
            finish();
        } else {
            handleDialogButtonClicked(dialog, which);
        }
    }

    /**
     * Empty by default; overrides act on dialogs other than the exit confirmation.
     */
    public void handleDialogButtonClicked(DialogFragment dialog, int which) {
    }

    public void showConfirmExitScreenDialog() {
        showConfirmExitScreenDialog(getString(R.string.exit_screen_confirmation));
    }

    public void showConfirmExitScreenDialog(String message) {
        // The tag must match the check in onDialogButtonClicked.
        ConfirmationDialog.Creator.create(null, message, getString(R.string.yes), getString(R.string.no))
                .show(getSupportFragmentManager(), "confirm_exit_screen");
    }

    public void restartApp() {
        AndroidUtils.restartApp(this);
    }

    public final boolean isTabletUser() {
        return AppExtensionsKt.isTabletUser(getResources());
    }

    /** Whether the client should poll while this screen is in the foreground. */
    public boolean shouldPollInForeground() {
        return true;
    }

    public boolean isMainScreen() {
        return false;
    }

    /** Whether the PIN check guards this screen. */
    public boolean isPinProtected() {
        return true;
    }
}
