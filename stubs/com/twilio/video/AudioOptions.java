// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

public class AudioOptions {
    public static class Builder {
        /**
         * Each setter here ignores its flag, unlike Twilio's builder, so every AudioOptions built
         * is the same.
         */
        public Builder autoGainControl(boolean enabled) {
            return this;
        }

        public Builder echoCancellation(boolean enabled) {
            return this;
        }

        public Builder noiseSuppression(boolean enabled) {
            return this;
        }

        public AudioOptions build() {
            return new AudioOptions();
        }
    }
}
