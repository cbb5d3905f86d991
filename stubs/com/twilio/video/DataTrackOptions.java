// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

public class DataTrackOptions {
    final String name;

    DataTrackOptions(String name) {
        this.name = name;
    }

    public static class Builder {
        private String name;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public DataTrackOptions build() {
            return new DataTrackOptions(name);
        }
    }
}
