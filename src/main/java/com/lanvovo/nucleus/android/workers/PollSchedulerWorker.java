/*
 * Keeps long polling going: if Client reports polling as running, it calls ensurePolling, and
 * otherwise it ends as failed without scheduling anything.
 */
package com.lanvovo.nucleus.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanvovo.nucleus.android.Client;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.util.BaseWorker;
import com.lanvovo.tompoes.util.EventBus;

import timber.log.Timber;

public class PollSchedulerWorker extends BaseWorker {

    public final Client client;

    public PollSchedulerWorker(Context context,
                               WorkerParameters workerParameters,
                               ContactControl contactControl,
                               Client client,
                               EventBus eventBus) {
        super(context, workerParameters);
        this.client = client;
    }

    @Override
    public Result doWork() {
        final boolean pollingRunning = client.isPollingRunning();
        Timber.d("Scheduling a new poll....pollingRunning: %b", pollingRunning);

        // Failure rather than retry when polling is stopped means WorkManager does not rerun this
        // job after polling was turned off.
        if (pollingRunning) {
            client.ensurePolling();

            return Result.success();
        } else {
            Timber.d("skipping poll schedule");

            return Result.failure();
        }
    }
}
