/*
 * Re-encodes a video from a content URI into a smaller MP4 in the private temp dir and returns it
 * as a MediaDescriptor. The call blocks until Transcoder finishes, then checks that the output is
 * non-empty and stores its size in the metadata. It opens the file as a Sentry-instrumented
 * markable stream and links the temp file to the descriptor for later deletion.
 */
package com.lanvovo.android.media.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;
import com.lanvovo.android.attachments.util.DefaultVideoTranscoderListener;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.media.util.sendmedia.MarkableFileInputStream;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.model.media.MediaMetadataKt;
import com.lanvovo.android.util.AttachmentUtils;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;

import lombok.SneakyThrows;
import timber.log.Timber;

public class VideoTranscoderHelper {

    private VideoTranscoderHelper() {
    }

    @NonNull
    @SneakyThrows
    public static MediaDescriptor transcodeVideo(MediaControl mediaControl,
                                                 ContentResolver contentResolver,
                                                 @NonNull Uri sourceUri,
                                                 MediaMetadata mediaMetadata,
                                                 TranscoderListener transcoderListener) {
        // A null listener is replaced with DefaultVideoTranscoderListener, so the transcoder
        // always reports to one.
        if (transcoderListener == null) {
            transcoderListener = new DefaultVideoTranscoderListener();
        }

        // The millisecond timestamp keeps the names of successive outputs apart.
        File outputFile = new File(mediaControl.getPrivateTempDir(), "lanvovo-video-" + System.currentTimeMillis() + "_encoded.mp4");

        ParcelFileDescriptor fd = contentResolver.openFileDescriptor(sourceUri, "r");

        // Caps the output frame size at 640, at about 1 Mbit/s and 30 fps.
        DefaultVideoStrategy videoResizeStrategy =
                DefaultVideoStrategy.atMost(640)
                        .bitRate(1024000)
                        .frameRate(30)
                        .keyFrameInterval(10f)
                        .build();

        // get() waits on the transcoding future, so this must not run on the main thread. A
        // failure surfaces as a checked exception, which SneakyThrows lets pass undeclared.
        Transcoder.into(outputFile.getAbsolutePath())
                .addDataSource(fd.getFileDescriptor())
                .setVideoTrackStrategy(videoResizeStrategy)
                .setListener(transcoderListener)
                .transcode().get();

        Timber.d("Result video file length: %d", outputFile.length());
        // An empty output file counts as failure even if the transcoder reported success.
        if (outputFile.length() == 0) {
            throw new IllegalStateException("Unable to transcode video...zero bytes returned");
        }

        long fileSizeLong = outputFile.length();

        // The recorded size is that of the transcoded file, not the source.
        mediaMetadata = MediaMetadataKt
                .ensureMetadataSet(mediaMetadata, AttachmentUtils.calculateRefFileSizeInKb(fileSizeLong));

        FileInputStream fis = new FileInputStream(outputFile);
        FileInputStream sentryFileStream = SentryFileInputStream.Factory.create(fis, outputFile);

        // The descriptor reads from this wrapper around the Sentry-instrumented stream, and the
        // byte length is passed alongside it.
        MarkableFileInputStream mark = new MarkableFileInputStream(sentryFileStream);

        MediaDescriptor descriptor = new MediaDescriptor(mediaMetadata, mark, fileSizeLong);

        // the temp file is tracked so it can be deleted once the descriptor is done with
        descriptor.addLinkedTempFile(outputFile);

        return descriptor;
    }
}
