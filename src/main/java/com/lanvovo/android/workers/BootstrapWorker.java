/*
 * Runs the backend bootstrap in WorkManager. doWork asks AccountControl for a fresh bootstrap when
 * the request is forced or the data is not yet synced; otherwise it reads the latest stored
 * response. newBootstrapWorker builds the one-time request that carries the force flag and an
 * optional delay.
 */
package com.lanvovo.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.util.BaseWorker;
import com.lanvovo.protocol.Protos;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Worker scheduled to send a {@link com.lanvovo.protocol.Protos.Bootstrap.Request} to the backend,
 * or to reuse the latest bootstrap response when the data is already synced
 */
public class BootstrapWorker extends BaseWorker {

  /**
   * Input-data key written by newBootstrapWorker and read by doWork, so both sides stay in step.
   */
  private static final String INPUT_DATA_FORCE = "force";

  public final AccountControl accountControl;

  public BootstrapWorker(Context context, WorkerParameters workerParams, AccountControl accountControl) {
    super(context, workerParams);
    this.accountControl = accountControl;
  }

  @NonNull
  @Override
  public Result doWork() {
    boolean isDataSynced = accountControl.isBootstrapDataSynced();
    boolean isForced = getInputData().getBoolean(INPUT_DATA_FORCE, false);

    Timber.d("calling bootstrap...force: " + isForced +
      ", bootstrapDataSynced: " + isDataSynced);

    Protos.Bootstrap.Response response;
    if (isForced || !isDataSynced) {
      Timber.d("bootstrapping...");
      response = accountControl.bootstrap(null);
    } else {
      Timber.d("already synced...");
      response = accountControl.getLatestBootstrapResponse();
    }

    // A null response ends the work as failed rather than retried, whether it came from a new
    // bootstrap or from the stored one.
    return response != null ? Result.success() : Result.failure();
  }

  /**
   * A null delay leaves the request without an initial delay. The cast is needed because the raw
   * WorkRequest.Builder returns WorkRequest; it holds because the builder is a
   * OneTimeWorkRequest.Builder.
   */
  public static OneTimeWorkRequest newBootstrapWorker(@Nullable Long delayInMillis, boolean isForced) {
    WorkRequest.Builder builder =
      new OneTimeWorkRequest.Builder(BootstrapWorker.class)
        .setInputData(new Data.Builder()
            .putBoolean(INPUT_DATA_FORCE, isForced)
            .build()
        );

    if (delayInMillis != null) {
      builder.setInitialDelay(delayInMillis, TimeUnit.MILLISECONDS);
    }

    return (OneTimeWorkRequest) builder.build();
  }


}
