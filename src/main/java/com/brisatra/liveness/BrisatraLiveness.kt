/*
 * Starts a liveness session and resets it. start first clears any earlier session, then stores the
 * listener, a new AppViewModelFactory and the skip-button flag. If the device check fails, it
 * reports onError and stops; otherwise it fills the flow controller's check list and launches
 * BrisatraLivenessActivity. That activity reads viewModelFactory and callingListener, so start
 * must run first.
 */
package com.brisatra.liveness

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.liveness.ui.getFlowController
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.brisatra.liveness.checks.CloseEyes
import com.brisatra.liveness.checks.Selfie
import com.brisatra.liveness.checks.Speech
import com.brisatra.liveness.checks.Tilt
import com.brisatra.liveness.checks.BrisatraLivenessCheck
import com.brisatra.liveness.exceptions.critical.LivenessChecksNotAvailableException
import java.io.File

object BrisatraLiveness {

    internal var showSkipButton = true
    internal lateinit var viewModelFactory: AppViewModelFactory

    internal lateinit var callingListener: BrisatraLivenessCheckListener

    @JvmStatic
    private fun setupChecks(
        context: Context,
        checks: ArrayList<BrisatraLivenessCheck>?,
    ) {

        // A null list reserves room for five entries, the number of default checks added below.
        getFlowController().getChecks().ensureCapacity(checks?.size ?: 5)
        // A null list and an empty list both get the default sequence: CloseEyes, Tilt with -25,
        // Speech, Tilt with 25, then Selfie.
        if (checks == null || checks.isEmpty()) {
            getFlowController().getChecks().add(CloseEyes(context))
            getFlowController().getChecks().add(Tilt(context, -25))
            getFlowController().getChecks().add(Speech(context))
            getFlowController().getChecks().add(Tilt(context, 25))
            getFlowController().getChecks().add(Selfie(context))
        } else {
            // The items are appended, so earlier checks stay in the list unless clear ran first,
            // as it does in start.
            getFlowController().getChecks().addAll(checks)
        }
    }

    @JvmStatic
    fun isLivenessCheckSupported(context: Context): Boolean {

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val versionPlayServices = googleApiAvailability.getApkVersion(context)
        val result = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Returns true only when Play Services reports SUCCESS, the SDK level is at least
        // JELLY_BEAN_MR2 and the Play Services version is above the fixed threshold.
        return (ConnectionResult.SUCCESS == result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && versionPlayServices > 12451000)
    }

    private fun clearCacheDir(context: Context) {
        val cacheDir = File(context.cacheDir, "liveness")
        if (cacheDir.exists()) {
            cacheDir.deleteRecursively()
        }
    }

    @JvmStatic
    fun clear(context: Context) {
        // Before the first start, viewModelFactory is unset, so the flow-controller reset is
        // skipped and only the cache folder is removed.
        if (this::viewModelFactory.isInitialized) {
            getFlowController().getProgress().postValue(0)
            getFlowController().results.resultList.clear()
            getFlowController().getChecks().clear()
            getFlowController().files.clear()
            getFlowController().statuses.clear()

            getFlowController().detach()
        }
        clearCacheDir(context)
    }

    @JvmStatic
    fun start(
        context: Context,
        checks: ArrayList<BrisatraLivenessCheck>?,
        listener: BrisatraLivenessCheckListener,
        showLivenessExitDialog: Boolean = true,
    ) {
        // Runs before viewModelFactory is replaced, so the previous session's progress, results,
        // checks, files and statuses are emptied.
        clear(context)
        showSkipButton = showLivenessExitDialog
        viewModelFactory = AppViewModelFactory()
        // Assigned before the support check so the onError call below reaches this listener.
        callingListener = listener

        // Check if the device supports liveness checks at all
        if (!isLivenessCheckSupported(context)) {
            callingListener.onError(LivenessChecksNotAvailableException())
            return
        }

        setupChecks(context, checks)

        val intent = Intent(context, BrisatraLivenessActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        ContextCompat.startActivity(context, intent, null)
    }
}
