/*
 * Default RemoteParticipant.Listener callbacks that only write a debug line, so an implementing
 * class overrides just the events it acts on. Each line names the participant by identity and the
 * track by SID. Publication and subscription events add the publication's enabled and subscribed
 * flags as read when the callback runs, and failure events add only the exception's message. A
 * class implementing this interface must still supply any other abstract method of
 * RemoteParticipant.Listener.
 */
package com.lanvovo.android.call.utils.twilio;

import com.twilio.video.NetworkQualityLevel;
import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.TwilioException;

import timber.log.Timber;

public interface TwilioRemoteParticipantListener extends RemoteParticipant.Listener {

    @Override
    default void onNetworkQualityLevelChanged(RemoteParticipant remoteParticipant,
                                              NetworkQualityLevel networkQualityLevel) {
        // Logs the participant's identity rather than the whole object, together with the new
        // quality level.
        Timber.d("onNetworkQualityLevelChanged: remoteParticipant: %s, networkQualityLevel: %s",
                remoteParticipant.getIdentity(), networkQualityLevel);
    }

    @Override
    default void onAudioTrackPublished(RemoteParticipant remoteParticipant,
                                       RemoteAudioTrackPublication remoteAudioTrackPublication) {
        // Logs the audio publication with its flags as they stand at this moment; publication and
        // subscription arrive through separate callbacks in this interface.
        Timber.d("onAudioTrackPublished: remoteParticipant: %s, audio: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteAudioTrackPublication.getTrackSid(),
                remoteAudioTrackPublication.isTrackEnabled(),
                remoteAudioTrackPublication.isTrackSubscribed());
    }

    @Override
    default void onAudioTrackUnpublished(RemoteParticipant remoteParticipant,
                                         RemoteAudioTrackPublication remoteAudioTrackPublication) {
        // Same fields as the publish line, read after the audio track was unpublished.
        Timber.d("onAudioTrackUnpublished: remoteParticipant: %s, audio: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteAudioTrackPublication.getTrackSid(),
                remoteAudioTrackPublication.isTrackEnabled(),
                remoteAudioTrackPublication.isTrackSubscribed());
    }

    @Override
    default void onVideoTrackPublished(RemoteParticipant remoteParticipant,
                                       RemoteVideoTrackPublication remoteVideoTrackPublication) {
        // Video counterpart of the audio publish line; only the publication is read, since no
        // track object is passed in.
        Timber.d("onVideoTrackPublished: remoteParticipant: %s, video: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteVideoTrackPublication.getTrackSid(),
                remoteVideoTrackPublication.isTrackEnabled(),
                remoteVideoTrackPublication.isTrackSubscribed());

    }

    @Override
    default void onVideoTrackUnpublished(RemoteParticipant remoteParticipant,
                                         RemoteVideoTrackPublication remoteVideoTrackPublication) {
        // Same fields as the video publish line, read after the track was unpublished.
        Timber.d("onVideoTrackUnpublished: remoteParticipant: %s, video: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteVideoTrackPublication.getTrackSid(),
                remoteVideoTrackPublication.isTrackEnabled(),
                remoteVideoTrackPublication.isTrackSubscribed());
    }

    @Override
    default void onAudioTrackSubscribed(RemoteParticipant remoteParticipant,
                                        RemoteAudioTrackPublication remoteAudioTrackPublication,
                                        RemoteAudioTrack remoteAudioTrack) {
        // The subscribed RemoteAudioTrack argument is not used; the line reads only the
        // publication, so anything that must work with the track itself needs an override.
        Timber.d("onAudioTrackSubscribed: remoteParticipant: %s, audio: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteAudioTrackPublication.getTrackSid(),
                remoteAudioTrackPublication.isTrackEnabled(),
                remoteAudioTrackPublication.isTrackSubscribed());
    }

    @Override
    default void onAudioTrackSubscriptionFailed(RemoteParticipant remoteParticipant,
                                                RemoteAudioTrackPublication remoteAudioTrackPublication,
                                                TwilioException twilioException) {
        // Only the exception's message is formatted, so the stack trace is not handed to Timber.
        Timber.d("onAudioTrackSubscriptionFailed: remoteParticipant: %s, video: %s, exception: %s",
                remoteParticipant.getIdentity(),
                remoteAudioTrackPublication.getTrackSid(),
                twilioException.getMessage());
    }

    @Override
    default void onAudioTrackUnsubscribed(RemoteParticipant remoteParticipant,
                                          RemoteAudioTrackPublication remoteAudioTrackPublication,
                                          RemoteAudioTrack remoteAudioTrack) {
        // The unsubscribed track argument is ignored; only the identity and the publication's
        // flags are logged.
        Timber.d("onAudioTrackUnsubscribed: remoteParticipant: %s, audio: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteAudioTrackPublication.getTrackSid(),
                remoteAudioTrackPublication.isTrackEnabled(),
                remoteAudioTrackPublication.isTrackSubscribed());
    }

    @Override
    default void onVideoTrackSubscriptionFailed(RemoteParticipant remoteParticipant,
                                                RemoteVideoTrackPublication remoteVideoTrackPublication,
                                                TwilioException twilioException) {
        // Video subscription failure is logged the same way as the audio one.
        Timber.d("onVideoTrackSubscriptionFailed: remoteParticipant: %s, video: %s, exception: %s",
                remoteParticipant.getIdentity(),
                remoteVideoTrackPublication.getTrackSid(),
                twilioException.getMessage());
    }

    @Override
    default void onDataTrackPublished(RemoteParticipant remoteParticipant,
                                      RemoteDataTrackPublication remoteDataTrackPublication) {
        // Data publications log only the enabled flag; whether the data track is subscribed is not
        // read here.
        Timber.d("onDataTrackPublished: remoteParticipant: %s, data: %s, enabled: %b",
                remoteParticipant.getIdentity(),
                remoteDataTrackPublication.getTrackSid(),
                remoteDataTrackPublication.isTrackEnabled());
    }

    @Override
    default void onDataTrackUnpublished(RemoteParticipant remoteParticipant,
                                        RemoteDataTrackPublication remoteDataTrackPublication) {
        // Same fields as the data publish line.
        Timber.d("onDataTrackUnpublished: remoteParticipant: %s, data: %s, enabled: %b",
                remoteParticipant.getIdentity(),
                remoteDataTrackPublication.getTrackSid(),
                remoteDataTrackPublication.isTrackEnabled());
    }

    @Override
    default void onDataTrackSubscriptionFailed(RemoteParticipant remoteParticipant,
                                               RemoteDataTrackPublication remoteDataTrackPublication,
                                               TwilioException twilioException) {
        // Data subscription failure: identity, SID and exception message.
        Timber.d("onDataTrackSubscriptionFailed: remoteParticipant: %s, video: %s, exception: %s",
                remoteParticipant.getIdentity(),
                remoteDataTrackPublication.getTrackSid(),
                twilioException.getMessage());
    }
}
