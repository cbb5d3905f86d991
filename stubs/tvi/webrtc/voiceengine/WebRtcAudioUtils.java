// Stand-in for Twilio Programmable Video (com.twilio:video-android), whose classes need native WebRTC
// code: a plain Java stand-in so the call screens run; only the members the app calls.
package tvi.webrtc.voiceengine;

public final class WebRtcAudioUtils {
    /**
     * These setters store nothing, whereas WebRTC's keep the flag for later audio setup.
     */
    public static void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
    }

    public static void setWebRtcBasedNoiseSuppressor(boolean enable) {
    }

    public static void setWebRtcBasedAutomaticGainControl(boolean enable) {
    }
}
