/*
 * Produces DocCaptureCameraConfigProvider objects whose only dependency is the remote
 * configuration. The stored provider is queried on every get(), and the result is passed to
 * newInstance.
 */
package com.ixsafen.android.sdk.capture.internal.camera.factory;

import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class DocCaptureCameraConfigProvider_Factory implements Factory<DocCaptureCameraConfigProvider> {
  private final Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider;

  public DocCaptureCameraConfigProvider_Factory(
      Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider) {
    this.ixsafenRemoteConfigProvider = ixsafenRemoteConfigProvider;
  }

  @Override
  public DocCaptureCameraConfigProvider get() {
    // Because the provider is read here and not in the constructor, the config is resolved at the
    // time each object is built.
    return newInstance(ixsafenRemoteConfigProvider.get());
  }

  public static DocCaptureCameraConfigProvider_Factory create(
      Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider) {
    return new DocCaptureCameraConfigProvider_Factory(ixsafenRemoteConfigProvider);
  }

  public static DocCaptureCameraConfigProvider newInstance(
      IxsafenRemoteConfig ixsafenRemoteConfig) {
    return new DocCaptureCameraConfigProvider(ixsafenRemoteConfig);
  }
}
