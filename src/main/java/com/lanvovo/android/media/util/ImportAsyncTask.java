/*
 * Turns a list of WrappedUri entries into MediaDescriptors behind the dialog inherited from
 * BlockingAsyncTask, then hands them to the subclass through onMediaDescriptorsReady.
 * doInBackground asks MediaControl for one descriptor per URI. For videos it attaches a transcode
 * listener whose progress is posted to the main thread to fill the dialog's bar. onPostExecute
 * stops if the activity is gone, shows a toast on an empty result, and turns away a lone oversized
 * video before the subclass sees it.
 */
package com.lanvovo.android.media.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvovo.android.R;
import com.lanvovo.android.attachments.util.DefaultVideoTranscoderListener;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.LanvovoUtils;
import com.lanvovo.protocol.AttachmentsProto;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class ImportAsyncTask extends BlockingAsyncTask<List<WrappedUri>, Void, List<MediaDescriptor>> {

    public final ContentResolver contentResolver;
    public final MediaControl mediaControl;
    /**
     * Main-looper handler; transcode progress is posted through it so the progress bar is only
     * changed on the main thread.
     */
    public final Handler handler;

    public ImportAsyncTask(FragmentActivity fragmentActivity, MediaControl mediaControl,
                           String message) {
        super(fragmentActivity, message);
        this.contentResolver = fragmentActivity.getContentResolver();
        this.mediaControl = mediaControl;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int getLayoutResId() {
        // Layout resource handed to the base task; the R.id.progress lookups below expect to find
        // their bar in the inherited dialog.
        return R.layout.dialog_progress;
    }

    @Override public void doPreExecute() {
        super.doPreExecute();
        // The bar starts hidden and is shown only once a video transcode reports progress, so
        // imports with no video never display it.
        ProgressBar progressBar = dialog.findViewById(R.id.progress);
        progressBar.setVisibility(View.GONE);
    }

    @Override public List<MediaDescriptor> doInBackground(List<WrappedUri>... params) {

        // Only the first argument list is read. Each URI yields at most one descriptor, and a null
        // result from MediaControl is skipped rather than failing the whole batch.
        List<WrappedUri> wrappedUris = params[0];
        List<MediaDescriptor> mediaDescriptors = new ArrayList<>();
        for (WrappedUri wrappedUri : wrappedUris) {

            MediaMetadata mediaMetadata = wrappedUri.getMediaMetadata();

            MediaDescriptor mediaDescriptor = null;

            DefaultVideoTranscoderListener defaultVideoTranscoderListener = null;
            // Only videos get a transcode listener; every other type passes null to
            // createMediaDescriptor.
            if (mediaMetadata.getMediaType() == AttachmentsProto.Attachment.Type.VIDEO) {
                defaultVideoTranscoderListener = createMediaTranscoderListener();
            }
            mediaDescriptor = mediaControl.createMediaDescriptor(contentResolver, wrappedUri, defaultVideoTranscoderListener);

            if (mediaDescriptor != null) {
                mediaDescriptors.add(mediaDescriptor);
                Timber.d("mediaDescriptor imported: %s", mediaDescriptor);
            }
        }

        return mediaDescriptors;
    }

    @NonNull
    public final DefaultVideoTranscoderListener createMediaTranscoderListener() {
        return new DefaultVideoTranscoderListener() {

            @Override public void onTranscodeProgress(double progress) {
                // Posted to the main looper whatever thread reports progress; the null check
                // tolerates findViewById finding no bar.
                handler.post(() -> {
                    ProgressBar progressBar = dialog.findViewById(R.id.progress);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        // Progress is scaled by 100 and truncated, e.g. 0.456 becomes 45.
                        progressBar.setProgress((int) (progress * 100));
                    }
                });
            }
        };
    }

    @Override public void onPostExecute(List<MediaDescriptor> mediaDescriptors) {
        super.onPostExecute(mediaDescriptors);

        Activity activity = getActivity();
        // If the activity was destroyed during the import, nothing is shown and
        // onMediaDescriptorsReady is not called.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        // An empty list, from empty input or from every URI giving null, is treated as a failure.
        if (CollectionUtils.isEmpty(mediaDescriptors)) {
            Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }

        // Single videos above 20 MB are rejected
        MediaDescriptor mediaDescriptor = mediaDescriptors.size() == 1 ? mediaDescriptors.get(0) : null;
        // 20971520 bytes is 20 × 1024 × 1024. The check runs only when exactly one descriptor came
        // back, so a video inside a multi-item batch is not size-limited here.
        if (mediaDescriptor != null && mediaDescriptor.getMediaType() == AttachmentsProto.Attachment.Type.VIDEO && mediaDescriptor.getFileSize() > 20971520L) {

            // The rejected video's temporary linked files are removed because its descriptor is
            // never passed on.
            MediaAccessHelper.deleteTempLinkedFilesIfNecessary(mediaDescriptor);

            String message = activity.getString(R.string.video_too_large, LanvovoUtils.bytesToMB(mediaDescriptor.getFileSize()), LanvovoUtils.bytesToMB(20971520L));
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setMessage(message).setTitle(R.string.video_too_large_title);
            // OK closes the dialog and finishes the whole activity, abandoning the import; the
            // alive check covers a tap after the activity has gone.
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                if (ActivityUtils.isAlive(activity)) {
                    dialog.dismiss();
                    activity.finish();
                }
            });

            builder.create().show();
        } else {
            onMediaDescriptorsReady(mediaDescriptors);
        }
    }

    /**
     * Reached only with a non-empty list that is not a single video over the size limit.
     */
    public abstract void onMediaDescriptorsReady(List<MediaDescriptor> mediaDescriptors);
}
