package com.lanvovo.android.call.utils.listeners

import com.lanvovo.android.call.utils.twilio.TwilioLocalParticipantListener
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrackPublication
import timber.log.Timber

/**
 * Provides different callbacks associated with the life cycle of the [LocalParticipant].
 * @see LocalParticipant.Listener
 *
 * @param onTrackPublicationStateChanged Called whenever the state of a [LocalVideoTrackPublication] changes.
 */
class CallLocalParticipantListener(
    val onTrackPublicationStateChanged: (localVideoTrackPublication: LocalVideoTrackPublication) -> Unit
) : TwilioLocalParticipantListener {
    override fun onVideoTrackPublished(
        localParticipant: LocalParticipant,
        localVideoTrackPublication: LocalVideoTrackPublication
    ) {
        // The superclass hook runs first so its behaviour on publish is kept; the callback then
        // receives the same publication the superclass saw.
        super.onVideoTrackPublished(localParticipant, localVideoTrackPublication)
        Timber.d("onVideoTrackPublished() called localParticipant: %s, localVideoTrackPublication: %s", localParticipant, localVideoTrackPublication)
        // Only video publications are forwarded here, so audio or data publication changes never
        // reach this callback.
        onTrackPublicationStateChanged(localVideoTrackPublication)
    }
}
