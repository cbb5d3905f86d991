/*
 * Creates MediaCallbacksUseCase objects from an Android ResultReceiver, a schedulers provider and
 * a time provider. The factory keeps the three providers, and get() reads each of them and passes
 * the values to newInstance. The static create and newInstance methods repeat these two steps for
 * callers without a factory instance.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import android.os.ResultReceiver;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.utils.TimeProvider;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class MediaCallbacksUseCase_Factory implements Factory<MediaCallbacksUseCase> {
  /**
   * The receiver comes from a provider, so which ResultReceiver each use case gets, or whether it
   * gets one at all, depends on the injected provider.
   */
  private final Provider<ResultReceiver> mediaCallbackProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TimeProvider> timeProvider;

  public MediaCallbacksUseCase_Factory(Provider<ResultReceiver> mediaCallbackProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<TimeProvider> timeProvider) {
    this.mediaCallbackProvider = mediaCallbackProvider;
    this.schedulersProvider = schedulersProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public MediaCallbacksUseCase get() {
    // The values are fetched in order: receiver, schedulers, then time. Each call builds a
    // separate MediaCallbacksUseCase.
    return newInstance(mediaCallbackProvider.get(), schedulersProvider.get(), timeProvider.get());
  }

  public static MediaCallbacksUseCase_Factory create(
      Provider<ResultReceiver> mediaCallbackProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<TimeProvider> timeProvider) {
    return new MediaCallbacksUseCase_Factory(mediaCallbackProvider, schedulersProvider, timeProvider);
  }

  public static MediaCallbacksUseCase newInstance(ResultReceiver mediaCallback,
      SchedulersProvider schedulersProvider, TimeProvider timeProvider) {
    return new MediaCallbacksUseCase(mediaCallback, schedulersProvider, timeProvider);
  }
}
