/*
 * Adds PIN protection to the activity's resume path before handing off to UiStateHelper.
 * onActivityResult marks the activity to finish when the PIN request is cancelled, and the
 * following onResume finishes it instead of resuming.
 */
package com.lanvovo.android.ui.helper;

import android.app.Activity;
import android.content.Intent;

import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.android.security.screenguardian.ScreenGuardian;

import javax.inject.Inject;

import timber.log.Timber;

public class PinCheckUiStateHelper extends UiStateHelper {

    public boolean pinCheckPending;

    @Inject
    public PinCheckUiStateHelper() {
        super();
    }

    @Override
    public boolean onResume(NucleusActivity activity) {
        if (activity.isFinishRequested()) {
            Timber.d(activity.getClass().getSimpleName() + " :: set to be finished.");
            activity.finish();
            // Returns false without calling super, so the finishing activity skips the base resume
            // handling.
            return false;
        } else {
            // Cleared on each resume, then set only when a protected activity did not get the PIN
            // screen shown.
            pinCheckPending = false;

            if (activity.isPinProtected()) {
                try {
                    boolean pinScreenHasBeenShown = ScreenGuardian.protect(activity);
                    pinCheckPending = !pinScreenHasBeenShown;
                } catch (ScreenGuardian.InvalidScreenGuardianStateException e) {
                    Timber.i(e, "No ScreenGuardian instance found...EXITING?");

                    // Without a ScreenGuardian instance, a protected activity is closed rather
                    // than shown.
                    activity.finish();
                    return false;
                }

            }
        }

        return super.onResume(activity);
    }

    @Override
    public boolean onActivityResult(NucleusActivity activity, int requestCode, int resultCode, Intent data) {
        Timber.d(activity.getClass().getSimpleName() + ":: onActivityResult() called with requestCode: " + requestCode + ", resultCode: " + resultCode);

        // PIN Screen was cancelled
        if (resultCode == Activity.RESULT_CANCELED && (requestCode == 1 || requestCode == 2)) {
            // Resets ScreenGuardian before requesting the finish that onResume carries out.
            ScreenGuardian.reset();
            Timber.d("PIN screen was cancelled by the user...finishing");

            activity.setFinishRequested(true);
        }

        return super.onActivityResult(activity, requestCode, resultCode, data);
    }
}
