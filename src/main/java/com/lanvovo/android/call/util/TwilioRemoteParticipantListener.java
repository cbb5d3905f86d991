/*
 * Extends the Twilio RemoteParticipant.Listener with default bodies for the track publication,
 * subscription-failure, audio subscription and network-quality callbacks, so an implementer only
 * writes the callbacks it cares about, plus any the Twilio interface still leaves abstract. Each
 * default passes its arguments, together with this listener, to the matching static method of
 * TwilioRemoteParticipantListenerDefaults, which only writes a debug log line. Overriding one of
 * these methods in an implementing class replaces that logging entirely, unless the override calls
 * the helper itself. No state is kept here.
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

public interface TwilioRemoteParticipantListener extends RemoteParticipant.Listener {

    default void onNetworkQualityLevelChanged(@NonNull RemoteParticipant remoteParticipant,
                                      @Nullable NetworkQualityLevel networkQualityLevel) {
        TwilioRemoteParticipantListenerDefaults.onNetworkQualityLevelChanged(this, remoteParticipant,
                networkQualityLevel);
    }

    /**
     * The helper reads the track SID and the enabled and subscribed flags from the publication at
     * the moment of the call.
     */
    default void onAudioTrackPublished(@NonNull RemoteParticipant remoteParticipant,
                               @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
        TwilioRemoteParticipantListenerDefaults.onAudioTrackPublished(this, remoteParticipant,
                remoteAudioTrackPublication);
    }

    /**
     * Logs the same publication fields as onAudioTrackPublished, showing their values as they
     * stand when the removal is reported.
     */
    default void onAudioTrackUnpublished(@NonNull RemoteParticipant remoteParticipant,
                                 @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
        TwilioRemoteParticipantListenerDefaults.onAudioTrackUnpublished(this, remoteParticipant,
                remoteAudioTrackPublication);
    }

    /**
     * Video counterpart of onAudioTrackPublished, logging the same publication fields.
     */
    default void onVideoTrackPublished(@NonNull RemoteParticipant remoteParticipant,
                               @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
        TwilioRemoteParticipantListenerDefaults.onVideoTrackPublished(this, remoteParticipant,
                remoteVideoTrackPublication);
    }

    default void onVideoTrackUnpublished(@NonNull RemoteParticipant remoteParticipant,
                                 @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
        TwilioRemoteParticipantListenerDefaults.onVideoTrackUnpublished(this, remoteParticipant,
                remoteVideoTrackPublication);
    }

    /**
     * The subscribed RemoteAudioTrack is passed along, but the helper logs only fields of the
     * publication, not of the track object.
     */
    default void onAudioTrackSubscribed(@NonNull RemoteParticipant remoteParticipant,
                                @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication,
                                @NonNull RemoteAudioTrack remoteAudioTrack) {
        TwilioRemoteParticipantListenerDefaults.onAudioTrackSubscribed(this, remoteParticipant,
                remoteAudioTrackPublication, remoteAudioTrack);
    }

    /**
     * The helper logs the exception's message rather than the exception itself, so no stack trace
     * reaches the log.
     */
    default void onAudioTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant,
                                        @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication,
                                        @NonNull TwilioException twilioException) {
        TwilioRemoteParticipantListenerDefaults.onAudioTrackSubscriptionFailed(this, remoteParticipant,
                remoteAudioTrackPublication, twilioException);
    }

    default void onAudioTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant,
                                  @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication,
                                  @NonNull RemoteAudioTrack remoteAudioTrack) {
        TwilioRemoteParticipantListenerDefaults.onAudioTrackUnsubscribed(this, remoteParticipant,
                remoteAudioTrackPublication, remoteAudioTrack);
    }

    /**
     * Handled like the audio failure: only getMessage() of the exception is logged.
     */
    default void onVideoTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant,
                                        @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication,
                                        @NonNull TwilioException twilioException) {
        TwilioRemoteParticipantListenerDefaults.onVideoTrackSubscriptionFailed(this, remoteParticipant,
                remoteVideoTrackPublication, twilioException);
    }

    /**
     * Data publications are logged with SID and enabled flag only; the data helpers read no
     * subscribed flag.
     */
    default void onDataTrackPublished(@NonNull RemoteParticipant remoteParticipant,
                              @NonNull RemoteDataTrackPublication remoteDataTrackPublication) {
        TwilioRemoteParticipantListenerDefaults.onDataTrackPublished(this, remoteParticipant,
                remoteDataTrackPublication);
    }

    default void onDataTrackUnpublished(@NonNull RemoteParticipant remoteParticipant,
                                @NonNull RemoteDataTrackPublication remoteDataTrackPublication) {
        TwilioRemoteParticipantListenerDefaults.onDataTrackUnpublished(this, remoteParticipant,
                remoteDataTrackPublication);
    }

    /**
     * Logged like the audio and video failures, through the exception message.
     */
    default void onDataTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant,
                                       @NonNull RemoteDataTrackPublication remoteDataTrackPublication,
                                       @NonNull TwilioException twilioException) {
        TwilioRemoteParticipantListenerDefaults.onDataTrackSubscriptionFailed(this, remoteParticipant,
                remoteDataTrackPublication, twilioException);
    }

}
