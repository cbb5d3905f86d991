/*
 * Holds one call screen's state: the contact and call options come from the saved-state arguments,
 * and a call type, once set, decides whether an outgoing call is started. Setting the type feeds
 * contentLiveData, which either reuses the existing call or starts a new one on the IO dispatcher.
 * Room connection, media toggles and notifications are passed through to the call control and
 * calling manager. Reading type before setCallType throws, because the flow starts as null.
 */
package com.lanvovo.android.call.ui.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.call.data.model.CallInfo
import com.lanvovo.android.call.data.model.CurrentCall
import com.lanvovo.android.call.data.repository.CallControl
import com.lanvovo.android.call.utils.CallingManager
import com.lanvovo.android.call.utils.PowerUtils
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CallViewModel @Inject constructor(
    state: SavedStateHandle,
    private val callControl: CallControl,
    private val callingManager: CallingManager
) : ViewModel() {
    /**
     * A missing contact_id throws IllegalStateException while the ViewModel is built; reading it
     * as Number lets both Int and Long values convert.
     */
    val contactId = checkNotNull(state.get<Number>("contact_id")).toLong()
    private val analyticsContext = state.get<String>("analytics_context")
    /**
     * An absent or null video_call argument counts as a voice call.
     */
    val startedAsVideoCall =
        state.get<Boolean>("video_call") == true

    private val _callTypeFlow = MutableStateFlow<CallInfo.Type?>(null)

    var autoAnswer = false

    val currentCallLiveData = callControl.currentCallLiveData
    val currentCall: CurrentCall? get() = callControl.currentCall
    val onTrackPublicationStateEvent = callingManager.onTrackPublicationStateEvent

    private val _requestCameraPermissionEvent = MutableLiveData<Event<Runnable>>()
    val requestCameraPermissionEvent: LiveData<Event<Runnable>> = _requestCameraPermissionEvent

    val type: CallInfo.Type get() = _callTypeFlow.value!!

    fun setCallType(callType: CallInfo.Type) {
        Timber.d("setCallType() called with $callType")
        _callTypeFlow.value = callType
    }

    // Starts an outgoing call when no call is in progress yet
    val contentLiveData = _callTypeFlow
        .mapLatest {
            val currentCall = callControl.currentCall
            // The initial null type and INCOMING emit whatever call exists, possibly null;
            // OUTGOING with an existing call reuses it instead of starting a second one, and
            // mapLatest cancels an unfinished startCall if the type changes again.
            if (it != CallInfo.Type.OUTGOING || currentCall != null) {
                currentCall
            } else {
                startCall()
            }
        }
        .asLiveData()

    fun connectToRoom(context: Context, powerUtils: PowerUtils) {

        val currentCall = currentCall

        // A call that already has a room only resumes it; otherwise the room is connected on IO,
        // then the wake lock is taken on the main thread; with no current call nothing happens.
        currentCall?.room?.let {
            callingManager.resumeRoom(it)
        } ?: currentCall?.let {
            viewModelScope.launch(Dispatchers.IO) {
                callingManager.connectToRoom(context, it.callInfo)
                withContext(Dispatchers.Main) {
                    powerUtils.acquireWakeLock()
                }
            }
        }
    }

    fun postRequestCameraPermissionsIfNecessary(task: Runnable) {
        _requestCameraPermissionEvent.postValue(Event(task))
    }

    fun shutdown(disconnect: Boolean) {
        callControl.shutdown(disconnect)
    }

    fun cancelIncomingCallNotification() {
        callControl.cancelIncomingCallNotification()
    }

    fun cancelNotificationSafely(notificationId: Int) {
        callControl.cancelNotificationSafely(notificationId)
    }

    fun toggleLocalVideo(appCompatActivity: AppCompatActivity) {
        callingManager.toggleLocalVideo(appCompatActivity)
    }

    fun toggleLocalAudio() {
        callingManager.toggleLocalAudio()
    }

    fun isIncomingCall(): Boolean {
        // With no current call the start-time check fails, so the result is false; an
        // auto-answered call never counts as incoming.
        return type == CallInfo.Type.INCOMING && !autoAnswer && currentCall?.callStartTime == -1L
    }

    fun isVideoCall(): Boolean {
        val callInfo = currentCall?.callInfo
        val callMode = callInfo?.callMode
        // Also true when the calling manager reports that video mode was requested, even if the
        // call info mode is not VIDEO.
        return callMode == CallInfo.CallMode.VIDEO || callingManager.isVideoModeRequested
    }

    /**
     * Returns whatever callControl.startCall returns, and contentLiveData emits that value for an
     * outgoing call.
     */
    suspend fun startCall() = withContext(Dispatchers.IO) {
        callControl.startCall(contactId, startedAsVideoCall)
    }

    fun sendCallStartEvent(context: Context, stringParam: String) {
        // analyticsContext is null when the argument was not passed, and is handed on as is.
        AnalyticsProtos.Analytics.UserAnalytic.Type.CALL_START.logEvent(
            context,
            analyticsContext,
            stringParam = stringParam
        )
    }
}
