/*
 * Static helpers for setting up Twilio video. obtainVideoConstraints builds constraints from the
 * two public arrays, reading only their first and last elements. The arrays are not final, so code
 * elsewhere can replace or reorder them and change the result. Other helpers pick a camera and
 * return a participant's first remote track of each kind.
 */
package com.lanvovo.android.call.util;

import com.twilio.video.AspectRatio;
import com.twilio.video.CameraCapturer;
import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.VideoConstraints;
import com.twilio.video.VideoDimensions;

import timber.log.Timber;

public class TwilioUtils {

    /**
     * Only element 0 is read, so the aspect ratio used is whichever entry comes first, currently
     * 4:3.
     */
    public static AspectRatio[] aspectRatios = new AspectRatio[] {
            AspectRatio.ASPECT_RATIO_4_3, AspectRatio.ASPECT_RATIO_16_9, AspectRatio.ASPECT_RATIO_11_9
    };

    /**
     * Order matters: the first entry becomes the minimum and the last the maximum, giving CIF to
     * HD_1080P with these eight entries.
     */
    public static VideoDimensions[] videoDimensions = new VideoDimensions[] {
            VideoDimensions.CIF_VIDEO_DIMENSIONS, VideoDimensions.VGA_VIDEO_DIMENSIONS, VideoDimensions.WVGA_VIDEO_DIMENSIONS,
            VideoDimensions.HD_540P_VIDEO_DIMENSIONS, VideoDimensions.HD_720P_VIDEO_DIMENSIONS, VideoDimensions.HD_960P_VIDEO_DIMENSIONS,
            VideoDimensions.HD_S1080P_VIDEO_DIMENSIONS, VideoDimensions.HD_1080P_VIDEO_DIMENSIONS
    };

    private TwilioUtils() {}

    public static VideoConstraints obtainVideoConstraints() {
        Timber.d("Collecting video constraints...");
        VideoConstraints.Builder builder = new VideoConstraints.Builder();
        builder.aspectRatio(aspectRatios[0]);
        Timber.d("Aspect ratio : %s", aspectRatios[0]);
        // With eight entries, index is 7, which selects HD_1080P_VIDEO_DIMENSIONS as the maximum.
        int index = videoDimensions.length - 1;
        if (index != -1) {
            builder.minVideoDimensions(videoDimensions[0]);
            builder.maxVideoDimensions(videoDimensions[index]);
        }
        Timber.d("Video dimensions: %s - %s", videoDimensions[0], videoDimensions[index]);
        // The frame-rate range passed to the builder is 0 to 30 fps.
        int minimum = 0;
        int maximum = 30;
        builder.minFps(minimum);
        builder.maxFps(maximum);
        Timber.d("Frames per second: %d - %d", minimum, maximum);

        return builder.build();
    }

    public static CameraCapturer.CameraSource getAvailableCameraSource() {
        // Prefers the front camera and returns BACK_CAMERA whenever the front source is reported
        // unavailable.
        return (CameraCapturer.isSourceAvailable(CameraCapturer.CameraSource.FRONT_CAMERA)) ?
                CameraCapturer.CameraSource.FRONT_CAMERA :
                CameraCapturer.CameraSource.BACK_CAMERA;
    }

    /**
     * Returns null when the participant has no video publications; otherwise returns whatever the
     * first publication's getRemoteVideoTrack() gives.
     */
    public static RemoteVideoTrack getVideoTrackFromParticipant(RemoteParticipant remoteParticipant) {
        return remoteParticipant.getRemoteVideoTracks().size() > 0 ?
                remoteParticipant.getRemoteVideoTracks().get(0).getRemoteVideoTrack() :
                null;
    }

    /**
     * Same first-publication rule, for data tracks.
     */
    public static RemoteDataTrack getDataTrackFromParticipant(RemoteParticipant remoteParticipant) {
        return remoteParticipant.getRemoteDataTracks().size() > 0 ?
                remoteParticipant.getRemoteDataTracks().get(0).getRemoteDataTrack() :
                null;
    }

    /**
     * Same rule for audio; any later audio publications are ignored.
     */
    public static RemoteAudioTrack getAudioTrackFromParticipant(RemoteParticipant remoteParticipant) {
        return remoteParticipant.getRemoteAudioTracks().size() > 0 ?
                remoteParticipant.getRemoteAudioTracks().get(0).getRemoteAudioTrack() :
                null;
    }
}
