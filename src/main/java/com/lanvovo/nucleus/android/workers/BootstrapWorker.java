/*
 * Makes sure bootstrap data is available. When the data is not yet synced, or when the "force"
 * input flag is set, it asks AccountControl to bootstrap; otherwise it reads the latest stored
 * bootstrap response. newBootstrapWorker builds the one-time request that carries that flag and an
 * optional start delay.
 */
package com.lanvovo.nucleus.android.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import com.lanvovo.nucleus.android.control.AccountControl;
import com.lanvovo.nucleus.android.util.BaseWorker;
import com.lanvovo.protocol.nano.Protos;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class BootstrapWorker extends BaseWorker {

    public final AccountControl accountControl;

    public BootstrapWorker(Context context,
                           WorkerParameters workerParameters,
                           AccountControl accountControl) {
        super(context, workerParameters);
        this.accountControl = accountControl;
    }

    @Override
    public Result doWork() {
        final boolean synced = accountControl.isBootstrapDataSynced();
        final boolean force = getInputData().getBoolean("force", false);
        Protos.Bootstrap.Response result;

        Timber.d("calling bootstrap...force: " + force + ", bootstrapDataSynced: " + synced);

        // A null response from either branch gives failure rather than retry, so WorkManager does
        // not run this request again.
        if (force || !synced) {
            Timber.d("bootstrapping...");

            result = accountControl.bootstrap(false);
        } else {
            Timber.d("already synced...");

            result = accountControl.getLatestBootstrapResponse();
        }

        return result != null ? Result.success() : Result.failure();
    }

    /**
     * initialDelay is in milliseconds; when it is null, no initial delay is set on the request.
     */
    public static OneTimeWorkRequest newBootstrapWorker(Long initialDelay, boolean force) {
        final OneTimeWorkRequest.Builder builder =
                new OneTimeWorkRequest.Builder(BootstrapWorker.class);

        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putBoolean("force", force);

        builder.setInputData(dataBuilder.build());

        if (initialDelay != null) {
            builder.setInitialDelay(initialDelay, TimeUnit.MILLISECONDS);
        }

        return builder.build();
    }
}
