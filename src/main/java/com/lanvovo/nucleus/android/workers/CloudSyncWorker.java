/*
 * Syncs the cloud directory through CloudControl, but only when no cloud uploads are pending;
 * otherwise it asks WorkManager to retry later. A toast reports either errors or new updates. On
 * success, the name of the sync result enum constant is returned as the "result" output value.
 */
package com.lanvovo.nucleus.android.workers;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.lanvovo.android.R;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.nucleus.android.util.BaseWorker;
import com.lanvovo.tompoes.util.AndroidUtils;

import timber.log.Timber;

public class CloudSyncWorker extends BaseWorker {

    public final CloudControl cloudControl;

    public CloudSyncWorker(Context context, WorkerParameters workerParameters, CloudControl cloudControl) {
        super(context, workerParameters);

        this.cloudControl = cloudControl;
    }

    @Override
    public Result doWork() {
        final Context context = getContext();

        Timber.d("starting syncing cloud entries...");

        // No sync runs while uploads are pending; retry lets WorkManager reschedule the work with
        // its backoff instead of failing it.
        if (cloudControl.checkForPendingCloudUploads()) {
            Timber.d("pending uploads in progress...skipping cloud entries sync");
            return Result.retry();
        } else {
            final CloudControl.SyncResult result = cloudControl.syncCloudDirectory();

            // Only ALREADY_IN_SYNC and FINISHED_WITH_UPDATES lead to success; errors and any other
            // result are retried, and only errors show a toast.
            switch (result) {
                case FINISHED_WITH_ERRORS:
                    Timber.d("cloud entries sync failed...set for a later retry");
                    AndroidUtils.showToast(
                            context,
                            Html.fromHtml(context.getString(R.string.cloud_media_files_sync_error)),
                            Toast.LENGTH_SHORT
                    );
                    return Result.retry();
                case ALREADY_IN_SYNC:
                    break;
                case FINISHED_WITH_UPDATES:
                    AndroidUtils.showToast(
                            context,
                            Html.fromHtml(context.getString(R.string.cloud_media_files_sync_success)),
                            Toast.LENGTH_SHORT
                    );

                    break;
                default:
                    return Result.retry();
            }

            Timber.d("cloud entries synced with result: " + result);

            final Data.Builder builder = new Data.Builder();
            // Readers of the output get the constant name, e.g. "FINISHED_WITH_UPDATES", which
            // SyncResult.valueOf turns back into the enum value.
            builder.putString("result", result.name());

            return Result.success(builder.build());
        }
    }
}
