// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

import java.util.UUID;

public class LocalParticipant {
    private final String sid = "PA" + UUID.randomUUID().toString().replace("-", "");
    private Listener listener;

    public String getSid() {
        return sid;
    }

    /**
     * Returns the generated sid, unlike Twilio, where the identity comes from the access token.
     */
    public String getIdentity() {
        return sid;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Calls onVideoTrackPublished at once, on the caller's thread, and always returns true; Twilio
     * reports the publication later through the listener.
     */
    public boolean publishTrack(LocalVideoTrack localVideoTrack) {
        if (listener != null) {
            listener.onVideoTrackPublished(this, new LocalVideoTrackPublication() {
                public String getTrackSid() {
                    return "MT" + localVideoTrack.getName();
                }

                public String getTrackName() {
                    return localVideoTrack.getName();
                }

                public boolean isTrackEnabled() {
                    return localVideoTrack.isEnabled();
                }
            });
        }
        return true;
    }

    public interface Listener {
        void onAudioTrackPublished(LocalParticipant localParticipant, LocalAudioTrackPublication localAudioTrackPublication);

        void onAudioTrackPublicationFailed(LocalParticipant localParticipant, LocalAudioTrack localAudioTrack, TwilioException twilioException);

        void onVideoTrackPublished(LocalParticipant localParticipant, LocalVideoTrackPublication localVideoTrackPublication);

        void onVideoTrackPublicationFailed(LocalParticipant localParticipant, LocalVideoTrack localVideoTrack, TwilioException twilioException);

        void onDataTrackPublished(LocalParticipant localParticipant, LocalDataTrackPublication localDataTrackPublication);

        void onDataTrackPublicationFailed(LocalParticipant localParticipant, LocalDataTrack localDataTrack, TwilioException twilioException);

        void onNetworkQualityLevelChanged(LocalParticipant localParticipant, NetworkQualityLevel networkQualityLevel);
    }
}
