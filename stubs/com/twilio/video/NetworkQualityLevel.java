// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package com.twilio.video;

public enum NetworkQualityLevel {
    NETWORK_QUALITY_LEVEL_UNKNOWN, NETWORK_QUALITY_LEVEL_ZERO, NETWORK_QUALITY_LEVEL_ONE, NETWORK_QUALITY_LEVEL_TWO,
    NETWORK_QUALITY_LEVEL_THREE, NETWORK_QUALITY_LEVEL_FOUR, NETWORK_QUALITY_LEVEL_FIVE
}
