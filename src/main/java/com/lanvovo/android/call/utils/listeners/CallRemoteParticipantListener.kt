/*
 * Turns a remote participant's track events into calls to one callback, which gets the audio,
 * video or data track publication typed as Any, so a single handler sees every kind of change.
 * Audio and video enable and disable events, and video and data subscribe and unsubscribe events,
 * are all logged before the publication is passed on. A video subscription also records the
 * participant's sid on the current call held by CallControl. A data subscription attaches the
 * shared data-track listener, and unsubscribing detaches it, so incoming data only arrives between
 * those two events.
 */
package com.lanvovo.android.call.utils.listeners

import com.lanvovo.android.call.data.repository.CallControl
import com.lanvovo.android.call.utils.twilio.TwilioRemoteParticipantListener
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import timber.log.Timber

/**
 * Provides different callbacks associated with the life cycle of the [RemoteParticipant].
 * @see RemoteParticipant.Listener
 *
 * @param remoteDataTrackListener Called whenever [RemoteDataTrack] receive [ByteBuffer]
 * @param onTrackPublicationStateChanged Called whenever the state of a remote audio, video or data track publication changes.
 */
class CallRemoteParticipantListener(
    val remoteDataTrackListener: RemoteDataTrack.Listener,
    val onTrackPublicationStateChanged: (remoteTrackPublication: Any) -> Unit,
    val callControl: CallControl
) : TwilioRemoteParticipantListener {

    /**
     * Enable and disable both pass the same publication with no flag saying which event fired, so
     * the callback must read the publication's own state to tell them apart.
     */
    override fun onAudioTrackEnabled(remoteParticipant: RemoteParticipant,
                                     remoteAudioTrackPublication: RemoteAudioTrackPublication) {
        Timber.d("onAudioTrackEnabled() called....remoteAudioTrackPublication: %s ", remoteAudioTrackPublication)

        onTrackPublicationStateChanged.invoke(remoteAudioTrackPublication)
    }

    override fun onAudioTrackDisabled(remoteParticipant: RemoteParticipant,
                                      remoteAudioTrackPublication: RemoteAudioTrackPublication) {
        Timber.d("onAudioTrackDisabled() called....remoteAudioTrackPublication: %s ", remoteAudioTrackPublication)

        onTrackPublicationStateChanged.invoke(remoteAudioTrackPublication)
    }

    /**
     * The log line reads identity, trackSid and isTrackEnabled from the objects given, so it shows
     * the state the SDK reports at the moment of the event.
     */
    override fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant,
                                     remoteVideoTrackPublication: RemoteVideoTrackPublication) {
        Timber.d("onVideoTrackEnabled: remoteParticipant: %s, video: %s, enabled: %b",
            remoteParticipant.identity,
            remoteVideoTrackPublication.trackSid,
            remoteVideoTrackPublication.isTrackEnabled)

        onTrackPublicationStateChanged.invoke(remoteVideoTrackPublication)
    }

    override fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant,
                                      remoteVideoTrackPublication: RemoteVideoTrackPublication) {
        Timber.d("onVideoTrackDisabled: remoteParticipant: %s, video: %s, enabled: %b",
            remoteParticipant.identity,
            remoteVideoTrackPublication.trackSid,
            remoteVideoTrackPublication.isTrackEnabled)

        onTrackPublicationStateChanged.invoke(remoteVideoTrackPublication)
    }

    override fun onVideoTrackSubscribed(remoteParticipant: RemoteParticipant,
                                        remoteVideoTrackPublication: RemoteVideoTrackPublication,
                                        remoteVideoTrack: RemoteVideoTrack) {
        Timber.d("onVideoTrackSubscribed() called....remoteVideoTrack: %s ", remoteVideoTrack)

        // The safe call does nothing when there is no current call. Each video subscription
        // overwrites this value, so if participants A and then B subscribe, B's sid is the one
        // kept.
        callControl.currentCall?.primaryVideoParticipant = remoteParticipant.sid

        onTrackPublicationStateChanged.invoke(remoteVideoTrackPublication)
    }

    override fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant,
                                          remoteVideoTrackPublication: RemoteVideoTrackPublication,
                                          remoteVideoTrack: RemoteVideoTrack) {
        Timber.d("onVideoTrackUnsubscribed() called....remoteVideoTrack: %s ", remoteVideoTrack)
        // primaryVideoParticipant is left unchanged here, so after an unsubscribe it can still
        // name this participant.
        onTrackPublicationStateChanged.invoke(remoteVideoTrackPublication)
    }

    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack) {
        Timber.d("onDataTrackSubscribed() called....remoteDataTrack: %s ", remoteDataTrack)

        // Every subscribed data track gets the same remoteDataTrackListener instance, so messages
        // from all remote participants reach one handler.
        remoteDataTrack.listener = remoteDataTrackListener
        onTrackPublicationStateChanged.invoke(remoteDataTrackPublication)
    }

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack) {
        Timber.d("onDataTrackUnsubscribed() called....remoteDataTrack: %s ", remoteDataTrack)

        // Clearing the listener stops this track from delivering any more messages to the shared
        // handler after it is unsubscribed.
        remoteDataTrack.listener = null
        onTrackPublicationStateChanged.invoke(remoteDataTrackPublication)
    }
}
