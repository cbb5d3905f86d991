/*
 * Syncs the cloud directory in WorkManager once no cloud uploads are pending, and shows a toast
 * with the outcome. Pending uploads and sync errors both ask for a retry. A finished sync returns
 * success with the SyncResult name under the result key.
 */
package com.lanvovo.android.workers;

import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.lanvovo.android.R;
import com.lanvovo.android.control.CloudControl;
import com.lanvovo.android.util.BaseWorker;
import com.lanvovo.android.util.ToastExtensionsKt;

import timber.log.Timber;

public class CloudSyncWorker extends BaseWorker {

  public final CloudControl cloudControl;

  public CloudSyncWorker(Context context, WorkerParameters workerParams, CloudControl cloudControl) {
    super(context, workerParams);
    this.cloudControl = cloudControl;
  }

  @NonNull
  @Override
  public Result doWork() {
    Context context = getContext();

    Timber.d("starting syncing cloud entries...");
    // Checked first so that a sync never starts while uploads are in progress; the retry lets
    // WorkManager run the work again later.
    boolean hasPendingUploads = cloudControl.checkForPendingCloudUploads();
    if(hasPendingUploads) {
      Timber.d("pending uploads in progress...skipping cloud entries sync");

      return Result.retry();
    }

    CloudControl.SyncResult syncResult = cloudControl.syncCloudDirectory();
    switch (syncResult) {
      case FINISHED_WITH_ERRORS:
        Timber.d("cloud entries sync failed...set for a later retry");
        ToastExtensionsKt.showToast(context, Html.fromHtml(context.getString(R.string.cloud_media_files_sync_error)), Toast.LENGTH_SHORT);
        return Result.retry();
      // There is no return here: after the success toast, execution falls through to the next
      // case. Updates and already-in-sync therefore both log and return success with the name,
      // e.g. result=FINISHED_WITH_UPDATES.
      case FINISHED_WITH_UPDATES:
        ToastExtensionsKt.showToast(context, Html.fromHtml(context.getString(R.string.cloud_media_files_sync_success)), Toast.LENGTH_SHORT);
      case ALREADY_IN_SYNC:
        Timber.d("cloud entries synced with result: " + syncResult);
        return Result.success(new Data.Builder()
            .putString("result", syncResult.name())
            .build()
        );
      // Any other SyncResult value is retried without a toast.
      default:
        return Result.retry();
    }
  }

}
