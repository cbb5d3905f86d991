/*
 * Rings for an incoming call as a foreground service. Each start reads the CallInfo extra and, on
 * API 34 and later, checks two permissions. It then posts the incoming-call notification built by
 * callControl, plays the ringer through the speaker and dispatches a call-started event. If the
 * data or permissions are missing, the service stops itself instead. The first use of callControl
 * and ringerHelper fetches them from Hilt entry points, and onDestroy removes the notification and
 * stops the ringer.
 */
package com.lanvovo.android.call.service

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.lanvovo.android.call.data.model.CallInfo
import com.lanvovo.android.call.data.repository.CallControl
import com.lanvovo.android.call.utils.RingerHelper
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint
import com.lanvovo.android.injection.entrypoints.LanvovoUtilsEntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import timber.log.Timber

@AndroidEntryPoint
open class IncomingCallRingService: Hilt_IncomingCallRingService() {

    /**
     * Fetched through EarlyEntryPoints on first access, not by field injection, so it is resolved
     * only when onStartCommand first needs it.
     */
    private val callControl: CallControl by lazy {
        EarlyEntryPoints.get(applicationContext, ClientEntryPoint::class.java).callControl()
    }

    /**
     * Manager to play in a loop the ringer sound according to user settings
     */
    private val ringerHelper by lazy { initRingerHelper() }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("onStartCommand() called")
        if (intent == null) {
            Timber.e("Unexpected intent...")
            // A null intent returns here without entering the foreground or calling stopSelf.
            return START_REDELIVER_INTENT
        }
        // The typed getParcelableExtra overload exists only from API 33, so older releases use the
        // deprecated generic form.
        val callInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("call_info", CallInfo::class.java)
        } else {
            @Suppress("DEPRECATION") // Typed variant only exists from API 33
            intent.getParcelableExtra<CallInfo>("call_info")
        }
        // From Android 14 on, ringing needs both phone call permissions to be granted
        val canRingInAndroid14 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.FOREGROUND_SERVICE_PHONE_CALL,
        ) == PermissionChecker.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.MANAGE_OWN_CALLS,
        ) == PermissionChecker.PERMISSION_GRANTED else true
        // If either a permission is missing or CallInfo is null, no notification is posted and the
        // else branch stops the service.
        if (canRingInAndroid14 && callInfo != null) {
            // The overload that takes a foreground service type exists from API 29, so older
            // releases use the two-argument form with the same notification id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    callInfo.notificationId,
                    callControl.createIncomingCallNotification(callInfo),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL,
                )
            } else {
                startForeground(
                    callInfo.notificationId,
                    callControl.createIncomingCallNotification(callInfo),
                )
            }
            // Let's play the ringer sound
            ringerHelper.setSpeakerOn(true)
            ringerHelper.play()
            // Dispatched only after the foreground notification is posted and the ringer has
            // started.
            callControl.dispatchCallStartedEvent(callInfo.contactId)
        } else {
            Timber.d("Invalid CallInfo...stopping service")
            stopSelf()
        }

        // Returned on both branches, including after stopSelf in the else branch.
        return START_STICKY
    }

    override fun onDestroy() {
        Timber.d("onDestroy() called")
        // The foreground notification is removed before the ringer stops, and subclasses can
        // replace this step by overriding doStopService.
        doStopService()
        // We should not be playing the ringer sound anymore
        ringerHelper.stop()
        Timber.d("onDestroy() ended")
        super.onDestroy()
    }

    open fun doStopService() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Open so that a subclass can supply a different RingerHelper. It is called lazily on the
     * first access to ringerHelper, which may happen in onDestroy.
     */
    open fun initRingerHelper(): RingerHelper {
        return EntryPoints.get(applicationContext, LanvovoUtilsEntryPoint::class.java).ringerHelper()
    }
}
