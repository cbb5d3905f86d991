/*
 * Holds the static bodies behind the default methods of TwilioRemoteParticipantListener. Each one
 * receives the calling listener plus the Twilio callback arguments and writes one Timber debug
 * line built from the participant identity and the publication's SID and state. Nothing is stored
 * and no Twilio object is changed, so these methods can be called any number of times, in any
 * order, with no effect beyond logging. The class is package-private and final, so only the
 * interface's defaults or other code in this package can reach it.
 */
package com.lanvovo.android.call.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.twilio.video.NetworkQualityLevel;
import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.TwilioException;

import timber.log.Timber;

/**
 * Convenience class for the {@link TwilioRemoteParticipantListener} with default implementations.
 */
final class TwilioRemoteParticipantListenerDefaults {

    /**
     * Calls getIdentity() first, so remoteParticipant must not be null; a null networkQualityLevel
     * is allowed and simply prints as null.
     */
    static void onNetworkQualityLevelChanged(@NonNull TwilioRemoteParticipantListener remoteParticipantListener,
                                      @NonNull RemoteParticipant remoteParticipant,
                                      @Nullable NetworkQualityLevel networkQualityLevel) {

        // Timber fills the placeholders in String.format style and hands the line to whatever
        // trees are planted; with none planted, nothing is written.
        Timber.d("onNetworkQualityLevelChanged: remoteParticipant: %s, networkQualityLevel: %s", remoteParticipant.getIdentity(), networkQualityLevel);

    }

    /**
     * Logs four values in order: participant identity, track SID, enabled flag and subscribed
     * flag, matched one to one to %s, %s, %b and %b.
     */
    static void onAudioTrackPublished(@NonNull TwilioRemoteParticipantListener remoteParticipantListener,
                               @NonNull RemoteParticipant remoteParticipant,
                               @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {

        // For a participant with identity user-1 and an enabled, unsubscribed track, the line
        // reads onAudioTrackPublished: remoteParticipant: user-1, audio: followed by the SID, then
        // enabled: true, subscribed: false.
        Timber.d("onAudioTrackPublished: remoteParticipant: %s, audio: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteAudioTrackPublication.getTrackSid(),
                remoteAudioTrackPublication.isTrackEnabled(),
                remoteAudioTrackPublication.isTrackSubscribed());

    }

    /**
     * Uses the same four-value format as onAudioTrackPublished; the flags are read at callback
     * time, so they show the publication's state as the removal is reported.
     */
    static void onAudioTrackUnpublished(@NonNull TwilioRemoteParticipantListener remoteParticipantListener,
                                 @NonNull RemoteParticipant remoteParticipant,
                                 @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {

        Timber.d("onAudioTrackUnpublished: remoteParticipant: %s, audio: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteAudioTrackPublication.getTrackSid(),
                remoteAudioTrackPublication.isTrackEnabled(),
                remoteAudioTrackPublication.isTrackSubscribed());

    }

    /**
     * Video version of the publication log; %b prints each of the two booleans as true or false.
     */
    static void onVideoTrackPublished(@NonNull TwilioRemoteParticipantListener remoteParticipantListener,
                               @NonNull RemoteParticipant remoteParticipant,
                               @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {

        Timber.d("onVideoTrackPublished: remoteParticipant: %s, video: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteVideoTrackPublication.getTrackSid(),
                remoteVideoTrackPublication.isTrackEnabled(),
                remoteVideoTrackPublication.isTrackSubscribed());
    }

    /**
     * Logs the same fields as onVideoTrackPublished under the unpublished tag, so the two events
     * can be paired by track SID in the log.
     */
    static void onVideoTrackUnpublished(@NonNull TwilioRemoteParticipantListener remoteParticipantListener,
                                 @NonNull RemoteParticipant remoteParticipant,
                                 @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {

        Timber.d("onVideoTrackUnpublished: remoteParticipant: %s, video: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteVideoTrackPublication.getTrackSid(),
                remoteVideoTrackPublication.isTrackEnabled(),
                remoteVideoTrackPublication.isTrackSubscribed());

    }

    /**
     * The remoteAudioTrack argument is not read; the subscribed flag in the log comes from the
     * publication.
     */
    static void onAudioTrackSubscribed(@NonNull TwilioRemoteParticipantListener remoteParticipantListener,
                                @NonNull RemoteParticipant remoteParticipant,
                                @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication,
                                @NonNull RemoteAudioTrack remoteAudioTrack) {


        Timber.d("onAudioTrackSubscribed: remoteParticipant: %s, audio: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteAudioTrackPublication.getTrackSid(),
                remoteAudioTrackPublication.isTrackEnabled(),
                remoteAudioTrackPublication.isTrackSubscribed());
    }

    /**
     * Logs only getMessage() of the exception, and a null message prints as null. The exception is
     * not passed as Timber's throwable argument, so no stack trace is recorded.
     */
    static void onAudioTrackSubscriptionFailed(@NonNull TwilioRemoteParticipantListener remoteParticipantListener,
                                        @NonNull RemoteParticipant remoteParticipant,
                                        @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication,
                                        @NonNull TwilioException twilioException) {

        Timber.d("onAudioTrackSubscriptionFailed: remoteParticipant: %s, video: %s, exception: %s",
                remoteParticipant.getIdentity(),
                remoteAudioTrackPublication.getTrackSid(),
                twilioException.getMessage());

    }

    /**
     * Uses the same four-value format as subscription and again reads only the publication.
     */
    static void onAudioTrackUnsubscribed(@NonNull TwilioRemoteParticipantListener remoteParticipantListener,
                                  @NonNull RemoteParticipant remoteParticipant,
                                  @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication,
                                  @NonNull RemoteAudioTrack remoteAudioTrack) {


        Timber.d("onAudioTrackUnsubscribed: remoteParticipant: %s, audio: %s, enabled: %b, subscribed: %b",
                remoteParticipant.getIdentity(),
                remoteAudioTrackPublication.getTrackSid(),
                remoteAudioTrackPublication.isTrackEnabled(),
                remoteAudioTrackPublication.isTrackSubscribed());

    }

    /**
     * Logs only the identity, the track SID and the exception message.
     */
    static void onVideoTrackSubscriptionFailed(@NonNull TwilioRemoteParticipantListener remoteParticipantListener,
                                        @NonNull RemoteParticipant remoteParticipant,
                                        @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication,
                                        @NonNull TwilioException twilioException) {

        Timber.d("onVideoTrackSubscriptionFailed: remoteParticipant: %s, video: %s, exception: %s",
                remoteParticipant.getIdentity(),
                remoteVideoTrackPublication.getTrackSid(),
                twilioException.getMessage());

    }

    /**
     * Only three values are formatted here, identity, SID and enabled, because no subscribed flag
     * is read for data publications.
     */
    static void onDataTrackPublished(@NonNull TwilioRemoteParticipantListener remoteParticipantListener,
                              @NonNull RemoteParticipant remoteParticipant,
                              @NonNull RemoteDataTrackPublication remoteDataTrackPublication){

        Timber.d("onDataTrackPublished: remoteParticipant: %s, data: %s, enabled: %b",
                remoteParticipant.getIdentity(),
                remoteDataTrackPublication.getTrackSid(),
                remoteDataTrackPublication.isTrackEnabled());

    }

    /**
     * Uses the same three-value format as onDataTrackPublished.
     */
    static void onDataTrackUnpublished(@NonNull TwilioRemoteParticipantListener remoteParticipantListener,
                                @NonNull RemoteParticipant remoteParticipant,
                                @NonNull RemoteDataTrackPublication remoteDataTrackPublication){

        Timber.d("onDataTrackUnpublished: remoteParticipant: %s, data: %s, enabled: %b",
                remoteParticipant.getIdentity(),
                remoteDataTrackPublication.getTrackSid(),
                remoteDataTrackPublication.isTrackEnabled());

    }

    /**
     * Formatted like the audio and video failure logs, with the exception message in the third
     * slot.
     */
    static void onDataTrackSubscriptionFailed(
            @NonNull TwilioRemoteParticipantListener remoteParticipantListener,
            @NonNull RemoteParticipant remoteParticipant,
            @NonNull RemoteDataTrackPublication remoteDataTrackPublication,
            @NonNull TwilioException twilioException) {

        Timber.d("onDataTrackSubscriptionFailed: remoteParticipant: %s, video: %s, exception: %s",
                remoteParticipant.getIdentity(),
                remoteDataTrackPublication.getTrackSid(),
                twilioException.getMessage());

    }
}
