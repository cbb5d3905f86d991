/*
 * Re-encodes a video into a smaller MP4 in the app's private temp directory and wraps the output
 * in a MediaDescriptor. The calling thread blocks until transcoding ends.
 */
package com.lanvovo.nucleus.android.media.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.TranscoderOptions;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;
import com.lanvovo.android.attachments.util.DefaultVideoTranscoderListener;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.MediaDescriptor;
import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.util.sendmedia.MarkableFileInputStream;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

@Deprecated
public class VideoTranscoderHelper {

    private VideoTranscoderHelper(){}

    public static MediaDescriptor transcodeVideo(MediaControl mediaControl, ContentResolver contentResolver, Uri inputUri, MediaMetadata metadata, TranscoderListener listener)
            throws FileNotFoundException, ExecutionException, InterruptedException {

        if (listener == null) {
            listener = new DefaultVideoTranscoderListener();
        }
        // The millisecond timestamp keeps successive output names distinct.
        File outputFile = new File(mediaControl.getPrivateTempDir(), "lanvovo-video-" + System.currentTimeMillis() + "_encoded.mp4");
        // Throws FileNotFoundException when the URI cannot be opened for reading.
        ParcelFileDescriptor inputDataSource = contentResolver.openFileDescriptor(inputUri, "r");

        // The output is limited through atMost(640), with a 1,024,000 bit rate, 30 fps and a
        // key-frame interval of 10.
        DefaultVideoStrategy.Builder videoStrategyBuilder = DefaultVideoStrategy.atMost(640);
        videoStrategyBuilder.bitRate(1024000);
        videoStrategyBuilder.frameRate(30);
        videoStrategyBuilder.keyFrameInterval(10);
        DefaultVideoStrategy videoStrategy = videoStrategyBuilder.build();

        TranscoderOptions.Builder builder = Transcoder.into(outputFile.getAbsolutePath());
        builder.addDataSource(inputDataSource.getFileDescriptor());
        builder.setVideoTrackStrategy(videoStrategy);
        builder.setListener(listener);
        // get() waits on the transcoder's Future, so a failed transcode surfaces here as
        // ExecutionException.
        builder.transcode().get(); // Wait for transcoder to finish

        long outputFileLength = outputFile.length();
        Timber.d("Result video file length: %d", outputFileLength);

        // An empty output file is treated as a failed transcode and raised as an error.
        if (outputFileLength == 0) {
            throw new IllegalStateException("Unable to transcode video...zero bytes returned");
        }

        // The descriptor reads the output through a markable stream. The metadata's size is
        // updated to the encoded length, and the output file is linked to the descriptor as a temp
        // file.
        MediaDescriptor ret = new MediaDescriptor(metadata, new MarkableFileInputStream(new FileInputStream(outputFile)), outputFileLength);
        metadata.setSizeInKb(AttachmentUtils.calculateRefFileSizeInKb(outputFileLength));
        ret.addLinkedTempFile(outputFile);

        return ret;
    }
}
