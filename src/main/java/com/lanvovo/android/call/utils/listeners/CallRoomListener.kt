package com.lanvovo.android.call.utils.listeners

import com.lanvovo.android.call.data.repository.CallControl
import com.lanvovo.android.call.utils.twilio.TwilioRoomListener
import com.lanvovo.android.call.utils.twilio.TwilioUtils
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import timber.log.Timber

/**
 * Provides different callbacks associated with the life cycle of the [Room].
 * @see Room.Listener
 *
 * @param onConnectFailure Called whenever there is a [TwilioException] received on attempt to connect to the [Room].
 * @param setupRoom Called whenever [Room] is set up.
 * @param playDisconnect Called whenever the [Room] disconnects.
 * @param isFinishing Returns a [Boolean] telling whether the disconnect was already handled.
 * @param finish Called whenever the [Room] disconnects.
 */
class CallRoomListener(
    val onConnectFailure: () -> Unit,
    val setupRoom: (room: Room) -> Unit,
    val playDisconnect: () -> Unit,
    val isFinishing: () -> Boolean,
    val finish: () -> Unit,
    val callControl: CallControl) : TwilioRoomListener {

    override fun onConnected(room: Room) {
        Timber.d("Connected to " + room.name)
        setupRoom(room)
    }

    override fun onConnectFailure(room: Room, e: TwilioException) {
        Timber.d(e, "onConnectFailure")
        // The exception is only logged; the callback gets no details about why the connection
        // failed.
        onConnectFailure()
    }

    override fun onDisconnected(room: Room, e: TwilioException?) {
        Timber.d(e, "onDisconnected....currentCall: %s", callControl.currentCall)
        // The disconnect sound and finish run only once: when the disconnect has already been
        // handled, for example after a local hangup, this returns early.
        if(isFinishing()) {
            Timber.d("disconnect already handled...")
            return
        }
        // The sound is started before finish, so it begins while the call screen is still being
        // torn down.
        playDisconnect()
        finish()
    }

    override fun onParticipantConnected(room: Room, participant: RemoteParticipant) {
        Timber.d("onParticipantConnected() called with: %s, dataTrack: %s, videoTrack: %s, audioTrack: %s"
                , participant, TwilioUtils.getDataTrackFromParticipant(participant)
                , TwilioUtils.getVideoTrackFromParticipant(participant)
                , TwilioUtils.getAudioTrackFromParticipant(participant))
        // Participants are tracked only while a current call exists, and any that join or leave
        // with none are dropped silently.
        callControl.currentCall?.addRemoteParticipant(participant)
    }

    override fun onParticipantDisconnected(room: Room, participant: RemoteParticipant) {
        Timber.d("onParticipantDisconnected() called with: %s", participant)
        callControl.currentCall?.removeRemoteParticipant(participant)
    }
}
