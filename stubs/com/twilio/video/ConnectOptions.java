// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class ConnectOptions {
    final String roomName;
    final List<LocalAudioTrack> audioTracks;
    final List<LocalDataTrack> dataTracks;

    ConnectOptions(Builder builder) {
        roomName = builder.roomName;
        audioTracks = builder.audioTracks;
        dataTracks = builder.dataTracks;
    }

    public static class Builder {
        private String roomName;
        private List<LocalAudioTrack> audioTracks = new ArrayList<>();
        private List<LocalDataTrack> dataTracks = new ArrayList<>();

        /**
         * The access token is dropped here, unlike Twilio, where it authorizes the connection; the
         * insights, codec preference and encoding parameter setters below are ignored in the same
         * way.
         */
        public Builder(String accessToken) {
        }

        public Builder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public Builder audioTracks(List<LocalAudioTrack> audioTracks) {
            this.audioTracks = audioTracks;
            return this;
        }

        public Builder dataTracks(List<LocalDataTrack> dataTracks) {
            this.dataTracks = dataTracks;
            return this;
        }

        public Builder enableInsights(boolean enable) {
            return this;
        }

        public Builder preferAudioCodecs(List<? extends AudioCodec> codecs) {
            return this;
        }

        public Builder preferVideoCodecs(List<? extends VideoCodec> codecs) {
            return this;
        }

        public Builder encodingParameters(EncodingParameters encodingParameters) {
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
