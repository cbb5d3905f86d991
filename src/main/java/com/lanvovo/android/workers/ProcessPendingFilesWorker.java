/*
 * Stores media left in the pending directory. processPendingFiles decrypts each file with the
 * intermediate key, saves and pins it under the type taken from its name prefix, and deletes it.
 * It returns how many files were stored out of how many were found. doWork turns that pair into a
 * toast and a result: success when at least one file was stored and retry when none were. It
 * returns plain success when the directory was missing or empty, or when no key was stored.
 */
package com.lanvovo.android.workers;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.work.WorkerParameters;

import com.lanvovo.android.R;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.util.BaseWorker;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;

import java.io.File;

import timber.log.Timber;

/**
 * Scheduler worker that stores the media left in the pending directory and then deletes the
 * pending files
 */
public class ProcessPendingFilesWorker extends BaseWorker {

  public final MediaControl mediaControl;
  public final CryptoControl cryptoControl;

  public ProcessPendingFilesWorker(@NonNull Context context,
                            @NonNull WorkerParameters params,
                            @NonNull MediaControl mediaControl,
                            @NonNull CryptoControl cryptoControl) {
    super(context, params);
    this.mediaControl = mediaControl;
    this.cryptoControl = cryptoControl;
  }

  @NonNull
  @Override
  public Result doWork() {
    Timber.d("process pending files");

    try {
      Pair<Integer, Integer> pair = processPendingFiles();
      if (pair != null) {
        //media in pending dir
        int processed = pair.first;
        int listLength = pair.second;
        // Retry only when files were present but none were stored; the files that failed are
        // kept, so a retry finds them again.
        if (processed > 0) {
          ToastExtensionsKt.showToast(getContext(),
              Html.fromHtml(getContext().getString(R.string.process_pending_files_success, processed, listLength)),
              Toast.LENGTH_SHORT);

          return Result.success();
        } else {
          ToastExtensionsKt.showToast(getContext(), Html.fromHtml(getContext().getString(R.string.process_pending_files_error)),
              Toast.LENGTH_SHORT);

          return Result.retry();
        }
      }
    } catch (CryptoControl.NoKeyStoredException e) {
      // With no key stored, no file was touched, because the key is fetched before the loop; the
      // worker still ends as success and is not retried.
      Timber.w(e, "Error process pending files");
    }

    // Reached when there was no pending directory or it held no files.
    return Result.success();
  }

  /**
   * Returns null when the directory does not exist, cannot be listed or is empty. Otherwise it
   * returns the stored count and the file count; for example, three files of which one fails to
   * decrypt give (2, 3).
   */
  public Pair<Integer, Integer> processPendingFiles() throws CryptoControl.NoKeyStoredException {
    Timber.d("processPendingFiles() called!");

    Pair<Integer, Integer> result = null;
    File pendingDir = mediaControl.getPendingDir();
    if (pendingDir.exists()) {
      File[] fileArray = pendingDir.listFiles();
      if (fileArray != null && fileArray.length > 0) {
        // Fetched once for the whole batch and only when there is something to process;
        // NoKeyStoredException propagates to doWork.
        byte[] keyBytes = cryptoControl.retrieveIntermediateKey();

        int processed = 0;

        int listLength = fileArray.length;
        for (File file : fileArray) {
          try {
            Timber.d("processing pending file: " + file.getName());
            byte[] bytes = mediaControl.loadMedia(file, keyBytes);

            // The type comes from a case-sensitive prefix of the file name, so IMAGE_1 is an image
            // but image_1 has no type.
            Type type = null;
            String name = file.getName();
            if (name.startsWith("IMAGE")) {
              type = Type.IMAGE;
            } else if (name.startsWith("VIDEO")) {
              type = Type.VIDEO;
            } else if (name.startsWith("PDF")) {
              type = Type.PDF;
            }
            // A file with no known prefix is not counted but is still deleted below, so it is
            // dropped without being stored.
            if (type != null) {
              MediaDescriptor mediaDescriptor = new MediaDescriptor(new MediaMetadata(type), bytes);
              mediaControl.saveAndPinMedia(mediaDescriptor);

              processed++;
            }
            //delete the pending file once handled; a failed one stays for the retry
            file.delete();
          } catch (Exception e) {
            // Catching each file's failure lets the loop go on with the remaining files.
            Timber.w(e, "Error storing pending media");
          }
        }

        // listLength counts every listed file, including those dropped for an unknown prefix.
        result = new Pair<>(processed, listLength);
      }
    }

    Timber.d("processPendingFiles() done!");
    return result;
  }

}
