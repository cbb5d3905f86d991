/*
 * Keeps the server poll going by calling ensurePolling each time it runs, but only while the
 * client reports that polling is running.
 */
package com.lanvovo.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.lanvovo.android.Client;
import com.lanvovo.android.util.BaseWorker;

import timber.log.Timber;

/**
 * Worker class that keeps the server poll going while polling is running
 */
public class PollSchedulerWorker extends BaseWorker {

  public final Client client;

  public PollSchedulerWorker(@NonNull Context context, @NonNull WorkerParameters workerParams,
                      Client client) {
    super(context, workerParams);
    this.client = client;
  }

  @NonNull
  @Override
  public Result doWork() {
    boolean pollingRunning = client.isPollingRunning();
    Timber.d("Scheduling a new poll....pollingRunning: %b", pollingRunning);
    // Failure rather than retry when polling is stopped, so WorkManager does not run this worker
    // again on its own.
    if (pollingRunning) {
      client.ensurePolling();

      return Result.success();
    } else {
      Timber.d("skipping poll schedule");

      return Result.failure();
    }
  }

}
