/*
 * Default LocalParticipant.Listener callbacks that each write one debug line, so an implementing
 * class overrides only the events it acts on. Publication callbacks log the participant and the
 * publication; failure callbacks log the participant and the track that failed. A class
 * implementing this interface must still supply any other abstract method of
 * LocalParticipant.Listener.
 */
package com.lanvovo.android.call.utils.twilio;

import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalAudioTrackPublication;
import com.twilio.video.LocalDataTrack;
import com.twilio.video.LocalDataTrackPublication;
import com.twilio.video.LocalParticipant;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.LocalVideoTrackPublication;
import com.twilio.video.NetworkQualityLevel;
import com.twilio.video.TwilioException;

import timber.log.Timber;

public interface TwilioLocalParticipantListener extends LocalParticipant.Listener {

    /**
     * Objects reach Timber as %s format arguments, so they appear through their toString().
     */
    @Override
    default void onAudioTrackPublished(LocalParticipant localParticipant, LocalAudioTrackPublication localAudioTrackPublication) {
        Timber.d("onAudioTrackPublished() localParticipant: %s, localAudioTrackPublication: %s", localParticipant, localAudioTrackPublication);
    }

    /**
     * The TwilioException argument is not passed to Timber; only the participant and the track are
     * formatted into the message.
     */
    @Override
    default void onAudioTrackPublicationFailed(LocalParticipant localParticipant, LocalAudioTrack localAudioTrack, TwilioException twilioException) {
        Timber.d("onAudioTrackPublicationFailed() localParticipant: %s, localAudioTrack: %s", localParticipant, localAudioTrack);
    }

    @Override
    default void onVideoTrackPublished(LocalParticipant localParticipant, LocalVideoTrackPublication localVideoTrackPublication) {
        Timber.d("onVideoTrackPublished() localParticipant: %s, localVideoTrackPublication: %s", localParticipant, localVideoTrackPublication);
    }

    @Override
    default void onVideoTrackPublicationFailed(LocalParticipant localParticipant, LocalVideoTrack localVideoTrack, TwilioException twilioException) {
        // Like the audio case, the video failure line leaves out the exception.
        Timber.d("onVideoTrackPublicationFailed() localParticipant: %s, localVideoTrack: %s", localParticipant, localVideoTrack);
    }

    @Override
    default void onDataTrackPublished(LocalParticipant localParticipant, LocalDataTrackPublication localDataTrackPublication) {
        Timber.d("onDataTrackPublished() localParticipant: %s, localDataTrackPublication: %s", localParticipant, localDataTrackPublication);
    }

    @Override
    default void onDataTrackPublicationFailed(LocalParticipant localParticipant, LocalDataTrack localDataTrack, TwilioException twilioException) {
        // The data track failure line also logs only the participant and the track.
        Timber.d("onDataTrackPublicationFailed() localParticipant: %s, localDataTrack: %s", localParticipant, localDataTrack);
    }

    @Override
    default void onNetworkQualityLevelChanged(LocalParticipant localParticipant, NetworkQualityLevel networkQualityLevel) {
        // Changes in network quality are only logged here; any reaction to them belongs in an
        // override.
        Timber.d("onNetworkQualityLevelChanged() localParticipant: %s, networkQualityLevel: %s", localParticipant, networkQualityLevel);
    }
}
