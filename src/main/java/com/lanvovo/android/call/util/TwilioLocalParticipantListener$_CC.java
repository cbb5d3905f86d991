/*
 * Static logging handlers for LocalParticipant.Listener events. Each takes the listener as its
 * first argument, leaves it unused, and writes the participant and the event's publication, track
 * or quality level to the debug log. None of them changes any state, so calling them in any order
 * has no effect beyond logging.
 */
package com.lanvovo.android.call.util;

import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalAudioTrackPublication;
import com.twilio.video.LocalDataTrack;
import com.twilio.video.LocalDataTrackPublication;
import com.twilio.video.LocalParticipant;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.NetworkQualityLevel;
import com.twilio.video.TwilioException;

import timber.log.Timber;

public final class TwilioLocalParticipantListener$_CC {

    public static void $default$onAudioTrackPublished(
            TwilioLocalParticipantListener localDataTrackUtils, LocalParticipant localParticipant, LocalAudioTrackPublication localAudioTrackPublication) {
        Timber.d("onAudioTrackPublished() localParticipant: %s, localAudioTrackPublication: %s", localParticipant, localAudioTrackPublication);
    }

    /**
     * The TwilioException is received but not logged, so the failure reason does not appear; the
     * same holds for the video and data failure handlers below.
     */
    public static void $default$onAudioTrackPublicationFailed(
            TwilioLocalParticipantListener localDataTrackUtils, LocalParticipant localParticipant, LocalAudioTrack localAudioTrack, TwilioException twilioException) {
        Timber.d("onAudioTrackPublicationFailed() localParticipant: %s, localAudioTrack: %s", localParticipant, localAudioTrack);
    }

    public static void $default$onVideoTrackPublicationFailed(
            TwilioLocalParticipantListener localDataTrackUtils, LocalParticipant localParticipant, LocalVideoTrack localVideoTrack, TwilioException twilioException) {
        Timber.d("onVideoTrackPublicationFailed() localParticipant: %s, localVideoTrack: %s", localParticipant, localVideoTrack);
    }

    /**
     * Logs the data track publication; the publication is not stored or used here.
     */
    public static void $default$onDataTrackPublished(
            TwilioLocalParticipantListener localDataTrackUtils, LocalParticipant localParticipant, LocalDataTrackPublication localDataTrackPublication) {
        Timber.d("onDataTrackPublished() localParticipant: %s, localDataTrackPublication: %s", localParticipant, localDataTrackPublication);
    }

    public static void $default$onDataTrackPublicationFailed(
            TwilioLocalParticipantListener localDataTrackUtils, LocalParticipant localParticipant, LocalDataTrack localDataTrack, TwilioException twilioException) {
        Timber.d("onDataTrackPublicationFailed() localParticipant: %s, localDataTrack: %s", localParticipant, localDataTrack);
    }

    /**
     * The quality level is logged through its string form; nothing reacts to the change.
     */
    public static void $default$onNetworkQualityLevelChanged(
            TwilioLocalParticipantListener localDataTrackUtils, LocalParticipant localParticipant, NetworkQualityLevel networkQualityLevel) {
        Timber.d("onNetworkQualityLevelChanged() localParticipant: %s, networkQualityLevel: %s", localParticipant, networkQualityLevel);
    }
}
