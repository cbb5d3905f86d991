/*
 * Decrypts each file in MediaControl's pending directory with the intermediate key from
 * CryptoControl and picks its media type from the filename prefix. doWork turns the counts of
 * saved and found files into a toast and a work result: success if any file was saved, retry if
 * none was. A missing key or an absent or empty directory ends as success with no toast.
 */
package com.lanvovo.nucleus.android.workers;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.work.WorkerParameters;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;
import com.lanvovo.nucleus.android.util.BaseWorker;
import com.lanvovo.tompoes.util.AndroidUtils;

import java.io.File;

import timber.log.Timber;

/**
 * Processes all pending files and stores them as pinned media.
 */
public class ProcessPendingFilesWorker extends BaseWorker {

    public final CryptoControl cryptoControl;
    public final MediaControl mediaControl;

    public ProcessPendingFilesWorker(Context context,
                                     WorkerParameters workerParameters,
                                     MediaControl mediaControl,
                                     CryptoControl cryptoControl) {
        super(context, workerParameters);
        this.mediaControl = mediaControl;
        this.cryptoControl = cryptoControl;
    }

    @Override
    public Result doWork() {
        Timber.d("process pending files");

        // Stays null when processPendingFiles returns null or throws NoKeyStoredException, and
        // null becomes success at the end.
        Result result = null;

        try {
            Pair<Integer, Integer> pair = processPendingFiles();

            if(pair != null) {
                // pair.first counts the saved files and pair.second the files found, and both go
                // into the message; e.g. saving 2 of 3 files still shows the success toast.
                if(pair.first > 0) {
                    AndroidUtils.showToast(
                            getContext(),
                            Html.fromHtml(
                                    getContext().getString(R.string.process_pending_files_success, pair.first, pair.second)
                            ),
                            Toast.LENGTH_SHORT
                    );

                    result = Result.success();
                } else {
                    AndroidUtils.showToast(
                            getContext(),
                            Html.fromHtml(getContext().getString(R.string.process_pending_files_error)),
                            Toast.LENGTH_SHORT
                    );

                    // Zero files saved from a non-empty directory means retry, with the files that
                    // threw still on disk.
                    result = Result.retry();
                }
            }
        } catch (CryptoControl.NoKeyStoredException e) {
            //Nothing to do here
            Timber.w(e, "Error process pending files");
        }

        return result != null ? result : Result.success();
    }

    /**
     * Returns null when the directory is missing, cannot be listed or is empty, and otherwise a
     * pair of (files saved, files found). The key is fetched only when files exist, so
     * NoKeyStoredException is thrown before any file is touched.
     */
    public Pair<Integer, Integer> processPendingFiles() throws CryptoControl.NoKeyStoredException {
        Timber.d("processPendingFiles() called!");

        final File pendingDir = mediaControl.getPendingDir();
        Pair<Integer, Integer> result = null;

        if (pendingDir.exists()) {
            final File[] files = pendingDir.listFiles();
            int pendingItems = 0;
            int syncedItems = 0;

            if (files != null && files.length > 0) {
                pendingItems = files.length;
                final byte[] intermediateKey = cryptoControl.retrieveIntermediateKey();

                for (File file : files) {
                    try {
                        Timber.d("processing pending file: " + file.getName());

                        final byte[] rawData = mediaControl.loadMedia(file, intermediateKey);
                        final String filename = file.getName();

                        Type mediaType = null;

                        // Only names starting with IMAGE, VIDEO or PDF are saved; any other file,
                        // e.g. one named AUDIO_1, is still deleted below without being counted.
                        if (filename.startsWith("IMAGE")) {
                            mediaType = Type.IMAGE;
                        } else if (filename.startsWith("VIDEO")) {
                            mediaType = Type.VIDEO;
                        } else if (filename.startsWith("PDF")) {
                            mediaType = Type.PDF;
                        }

                        if (mediaType != null) {
                            final MediaMetadata metadata = new MediaMetadata(mediaType);
                            final MediaDescriptor mediaDescriptor = new MediaDescriptor(metadata, rawData);

                            mediaControl.saveAndPinMedia(mediaDescriptor);

                            syncedItems++;
                        }
                        // Deleted only once handled, so a file that failed is kept for the retry.
                        file.delete();
                    } catch (Exception e) {
                        // A failing file is logged and the loop moves on to the others, yet it
                        // still counts in pendingItems.
                        Timber.w(e, "Error storing pending media");
                    }
                }

                result = new Pair<>(syncedItems, pendingItems);
            }
        }

        Timber.d("processPendingFiles() done!");

        return result;
    }
}
