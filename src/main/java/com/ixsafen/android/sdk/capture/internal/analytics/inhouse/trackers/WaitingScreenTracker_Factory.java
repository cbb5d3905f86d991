/*
 * Supplies WaitingScreenTracker objects built from an analytics provider and a time provider. The
 * factory stores both providers once, and get() resolves them at call time before delegating to
 * the static newInstance.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics;
import com.ixsafen.android.sdk.capture.utils.TimeProvider;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class WaitingScreenTracker_Factory implements Factory<WaitingScreenTracker> {
  private final Provider<IxsafenAnalytics> ixsafenAnalyticsProvider;

  private final Provider<TimeProvider> timeProvider;

  public WaitingScreenTracker_Factory(Provider<IxsafenAnalytics> ixsafenAnalyticsProvider,
      Provider<TimeProvider> timeProvider) {
    this.ixsafenAnalyticsProvider = ixsafenAnalyticsProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public WaitingScreenTracker get() {
    // A new tracker is created on each call, and the analytics value is fetched before the time
    // value. Whether the two dependencies are shared between trackers depends on the providers
    // passed in.
    return newInstance(ixsafenAnalyticsProvider.get(), timeProvider.get());
  }

  public static WaitingScreenTracker_Factory create(
      Provider<IxsafenAnalytics> ixsafenAnalyticsProvider, Provider<TimeProvider> timeProvider) {
    return new WaitingScreenTracker_Factory(ixsafenAnalyticsProvider, timeProvider);
  }

  public static WaitingScreenTracker newInstance(IxsafenAnalytics ixsafenAnalytics,
      TimeProvider timeProvider) {
    return new WaitingScreenTracker(ixsafenAnalytics, timeProvider);
  }
}
