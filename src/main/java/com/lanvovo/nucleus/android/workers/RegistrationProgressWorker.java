/*
 * Uploads one registration-progress analytics record, passed in as serialized protobuf bytes under
 * "raw_data", to the registration service as a WorkManager job, and asks WorkManager to retry
 * until the upload succeeds.
 */
package com.lanvovo.nucleus.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.google.protobuf.nano.MessageNano;
import com.lanvovo.android.ClientServiceFactory;
import com.lanvovo.nucleus.android.proto.services.RegistrationService;
import com.lanvovo.nucleus.android.util.BaseWorker;
import com.lanvovo.protocol.nano.AnalyticsProtos.Analytics;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import timber.log.Timber;

public class RegistrationProgressWorker extends BaseWorker {

    public final ClientServiceFactory clientServiceFactory;

    @AssistedInject
    public RegistrationProgressWorker(@Assisted Context context, @Assisted WorkerParameters workerParams, ClientServiceFactory clientServiceFactory) {
        super(context, workerParams);
        this.clientServiceFactory = clientServiceFactory;
    }

    @NonNull
    @Override
    public Result doWork() {
        // Starts at -1 so the error log still has a value when parsing fails before activeScreen
        // is read.
        int activeScreen = -1;
        try {
            byte[] rawData = getInputData().getByteArray("raw_data");
            Analytics.RegistrationProgress registrationProgress = MessageNano.mergeFrom(new Analytics.RegistrationProgress(), rawData);
            activeScreen = registrationProgress.activeScreen;

            boolean didSend = clientServiceFactory.getService(RegistrationService.class)
                    .trackProgress(registrationProgress).execute().isSuccessful();

            Timber.d("trackProgress...registrationProgress: %d, sent: %b", activeScreen, didSend);

            // Success only on a successful HTTP response. An unsuccessful response, a parse error
            // or any exception falls through to retry, so this worker never reports failure.
            if(didSend) return Result.success();

        } catch (Exception e) {
            Timber.e(e, "error trackProgress..activeScreen: %d ", activeScreen);
        }

        return Result.retry();

    }
}
