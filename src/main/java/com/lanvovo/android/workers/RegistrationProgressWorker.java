/*
 * Sends one registration progress record, passed in serialized under raw_data, to the registration
 * service. The request is made synchronously inside doWork, and any outcome short of a successful
 * response asks WorkManager to retry.
 */
package com.lanvovo.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.lanvovo.android.ClientServiceFactory;
import com.lanvovo.android.service.RegistrationService;
import com.lanvovo.android.util.BaseWorker;
import com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress;

import timber.log.Timber;

/**
 * This worker posts a new {@link com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress}
 * to the server, if it can't be sent at the moment it is retried later.
 */
public class RegistrationProgressWorker extends BaseWorker {


  public final ClientServiceFactory clientServiceFactory;

  public RegistrationProgressWorker(@NonNull Context context,
                             @NonNull WorkerParameters params,
                             @NonNull ClientServiceFactory clientServiceFactory) {
    super(context, params);
    this.clientServiceFactory = clientServiceFactory;

  }

  @NonNull
  @Override
  public Result doWork() {
    // Declared outside the try so the error log can name the screen; it stays null when parsing
    // fails.
    RegistrationProgress.Screen activeScreen = null;
    try {
      RegistrationProgress registrationProgress = RegistrationProgress
          .parseFrom(getInputData().getByteArray("raw_data"));

      activeScreen = registrationProgress.getActiveScreen();
      RegistrationService service =
          clientServiceFactory.getService(RegistrationService.class);
      // execute() performs the Retrofit call synchronously, and only a 2xx HTTP response counts as
      // sent.
      boolean sent = service.trackProgress(registrationProgress).execute().isSuccessful();
      Timber.d("trackProgress...registrationProgress: %s, sent: %b", activeScreen, sent);

      if(sent) {
        return Result.success();
      }
    } catch (Exception e) {
      Timber.e(e, "error trackProgress..activeScreen: %s ", activeScreen);
    }

    // Reached on a non-successful response and on any exception, including input bytes that cannot
    // be parsed.
    return Result.retry();
  }

}
