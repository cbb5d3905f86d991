/*
 * Turns a list of wrapped URIs into media descriptors behind a blocking progress dialog, then
 * passes them on once a size rule for a single video has been checked. doInBackground asks
 * MediaControl for one descriptor per URI. Video URIs also get a transcoder listener, whose
 * progress callbacks are posted to the main looper to fill the dialog's progress bar; doPreExecute
 * hides that bar until the first progress value arrives. onPostExecute shows a toast when nothing
 * was imported and rejects a lone video above 20971520 bytes with a dialog that finishes the
 * activity. Otherwise it passes the list to onMediaDescriptorsReady.
 */
package com.lanvovo.nucleus.android.media.util;

import static com.lanvovo.nucleus.android.util.LanvovoUtils.bytesToMB;
import static com.lanvovo.tompoes.util.ActivityUtils.isAlive;
import static com.lanvovo.tompoes.util.CollectionUtils.isEmpty;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvovo.android.R;
import com.lanvovo.android.attachments.util.DefaultVideoTranscoderListener;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.MediaDescriptor;
import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ImportAsyncTask extends BlockingAsyncTask<List<WrappedUri>, Void, List<MediaDescriptor>> {
    public final ContentResolver contentResolver;
    public final MediaControl mediaControl;
    /**
     * Bound to the main looper, so transcoder progress updates reach the dialog's views on the UI
     * thread.
     */
    public final Handler handler;

    public ImportAsyncTask(final FragmentActivity activity, MediaControl mediaControl, final String typeOfMedia) {
        super(activity, typeOfMedia);
        this.contentResolver = activity.getContentResolver();
        this.mediaControl = mediaControl;

        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void doPreExecute() {
        super.doPreExecute();

        ProgressBar progress = dialog.findViewById(R.id.progress);
        progress.setVisibility(View.GONE);
    }

    @Override
    public List<MediaDescriptor> doInBackground(List<WrappedUri>... params) {

        // Only the first argument list is read; any further lists passed to the task are ignored.
        List<WrappedUri> wrappedUris = params[0];
        List<MediaDescriptor> descriptors = new ArrayList<>();

        for (WrappedUri wrappedUri : wrappedUris) {
            MediaMetadata ret = wrappedUri.getMediaMetadata();
            MediaDescriptor mediaDescriptor = mediaControl.createMediaDescriptor(contentResolver, wrappedUri,
                    ret.getMediaType() == MediaType.VIDEO ? createMediaTranscoderListener() : null);
            // URIs for which MediaControl returns null are dropped, so the result can be shorter
            // than the input, or empty.
            if (mediaDescriptor != null) {
                descriptors.add(mediaDescriptor);
                Timber.d("mediaDescriptor imported: %s", mediaDescriptor);
            }
        }
        return descriptors;
    }

    public final DefaultVideoTranscoderListener createMediaTranscoderListener() {
        return new DefaultVideoTranscoderListener() {
            @Override
            public void onTranscodeProgress(final double progress) {
                handler.post(() -> {
                    ProgressBar progressBarView = dialog.findViewById(R.id.progress);
                    if (progressBarView != null) {
                        progressBarView.setVisibility(View.VISIBLE);
                        // Progress is multiplied by 100 and truncated to an int, e.g. 0.427
                        // becomes 42.
                        progressBarView.setProgress((int) (progress*100));
                    }
                });
            }
        };
    }

    @Override
    public final void onPostExecute(List<MediaDescriptor> descriptors) {
        super.onPostExecute(descriptors);
        // The activity may have been destroyed while the import ran; in that case neither the
        // toast nor any dialog is shown.
        if (!isAlive(activity)) return;

        if(isEmpty(descriptors)) {
            Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
        } else {
            MediaDescriptor descriptorCheckResult = null;

            // The size limit applies only when exactly one descriptor was imported; with two or
            // more, even videos go straight to onMediaDescriptorsReady.
            if (descriptors.size() == 1) {
                descriptorCheckResult = descriptors.get(0);
            }

            if (descriptorCheckResult != null && descriptorCheckResult.getMediaType() == MediaType.VIDEO) {
                // videos above 20 MB are rejected
                if (descriptorCheckResult.getFileSize() > 20971520L) {
                    // 20971520 is 20 × 1024 × 1024 bytes, so a 25,000,000-byte video fails the
                    // test. Its temporary linked files are deleted here because the descriptor is
                    // not passed on.
                    MediaAccessHelper.deleteTempLinkedFilesIfNecessary(descriptorCheckResult);

                    double selectedVideoTooBigSize = bytesToMB(descriptorCheckResult.getFileSize());
                    double expectedSize = bytesToMB(20971520L);
                    String errorMessage = activity.getString(R.string.video_too_large, selectedVideoTooBigSize, expectedSize);

                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                    dialogBuilder.setMessage(errorMessage)
                            .setTitle(R.string.video_too_large_title);
                    // Confirming the dialog closes the whole activity, not just the dialog, unless
                    // the activity is already gone.
                    dialogBuilder.setPositiveButton(R.string.ok, (dialog, id) -> {
                        if (isAlive(activity)) {
                            dialog.dismiss();
                            activity.finish();
                        }
                    });

                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                } else {
                    onMediaDescriptorsReady(descriptors);
                }
            } else {
                onMediaDescriptorsReady(descriptors);
            }
        }
    }

    /**
     * Called from onPostExecute with the descriptors that passed the checks; the body shown here
     * throws NullPointerException when it is not overridden.
     */
    public void onMediaDescriptorsReady(final List<MediaDescriptor> descriptors) {
        throw new NullPointerException();
    }
}
