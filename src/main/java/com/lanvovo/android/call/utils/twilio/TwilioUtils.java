/*
 * Static helpers for the Twilio Video SDK: a fixed list of video dimensions from CIF to HD 1080p,
 * a capture format built from its last entry, and three lookups that each return a participant's
 * first published remote track of one kind, or null when that participant has none.
 */
package com.lanvovo.android.call.utils.twilio;

import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.VideoDimensions;
import com.twilio.video.VideoFormat;

public class TwilioUtils {

    /**
     * obtainVideoFormats reads the last element, so reordering or appending entries changes the
     * format it returns.
     */
    public static final VideoDimensions[] videoDimensions = {
            VideoDimensions.CIF_VIDEO_DIMENSIONS,
            VideoDimensions.VGA_VIDEO_DIMENSIONS,
            VideoDimensions.WVGA_VIDEO_DIMENSIONS,
            VideoDimensions.HD_540P_VIDEO_DIMENSIONS,
            VideoDimensions.HD_720P_VIDEO_DIMENSIONS,
            VideoDimensions.HD_960P_VIDEO_DIMENSIONS,
            VideoDimensions.HD_S1080P_VIDEO_DIMENSIONS,
            VideoDimensions.HD_1080P_VIDEO_DIMENSIONS
    };

    private TwilioUtils() {
    }

    public static VideoFormat obtainVideoFormats() {
        // With the array as listed, this yields HD 1080p dimensions at 30 frames per second.
        return new VideoFormat(videoDimensions[videoDimensions.length - 1], 30);
    }

    /**
     * Only the first video publication is used and any others are ignored; the track list is
     * fetched twice, once for the size check and once for the element.
     */
    public static RemoteVideoTrack getVideoTrackFromParticipant(RemoteParticipant participant) {
        return participant.getRemoteVideoTracks().size() > 0 ?
                participant.getRemoteVideoTracks().get(0).getRemoteVideoTrack() : null;
    }

    /**
     * Same first-entry-or-null rule, applied to data tracks.
     */
    public static RemoteDataTrack getDataTrackFromParticipant(RemoteParticipant participant) {
        return participant.getRemoteDataTracks().size() > 0 ?
                participant.getRemoteDataTracks().get(0).getRemoteDataTrack() : null;
    }

    /**
     * Same first-entry-or-null rule, applied to audio tracks.
     */
    public static RemoteAudioTrack getAudioTrackFromParticipant(RemoteParticipant participant) {
        return participant.getRemoteAudioTracks().size() > 0 ?
                participant.getRemoteAudioTracks().get(0).getRemoteAudioTrack() : null;
    }
}
