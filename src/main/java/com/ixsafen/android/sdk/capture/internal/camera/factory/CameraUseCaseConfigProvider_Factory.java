/*
 * Creates CameraUseCaseConfigProvider objects, which need the remote configuration and a
 * DocCaptureCameraConfigProvider. The DocCaptureCameraConfigProvider comes from its own provider
 * and is not built here, so its wiring decides whether it shares state with other users. get()
 * resolves both providers and delegates to newInstance.
 */
package com.ixsafen.android.sdk.capture.internal.camera.factory;

import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class CameraUseCaseConfigProvider_Factory implements Factory<CameraUseCaseConfigProvider> {
  private final Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider;

  private final Provider<DocCaptureCameraConfigProvider> docCaptureCameraConfigProvider;

  public CameraUseCaseConfigProvider_Factory(
      Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider,
      Provider<DocCaptureCameraConfigProvider> docCaptureCameraConfigProvider) {
    this.ixsafenRemoteConfigProvider = ixsafenRemoteConfigProvider;
    this.docCaptureCameraConfigProvider = docCaptureCameraConfigProvider;
  }

  @Override
  public CameraUseCaseConfigProvider get() {
    // The remote config is fetched first and the document-capture config provider second. Each
    // call yields a new CameraUseCaseConfigProvider.
    return newInstance(ixsafenRemoteConfigProvider.get(), docCaptureCameraConfigProvider.get());
  }

  public static CameraUseCaseConfigProvider_Factory create(
      Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider,
      Provider<DocCaptureCameraConfigProvider> docCaptureCameraConfigProvider) {
    return new CameraUseCaseConfigProvider_Factory(ixsafenRemoteConfigProvider, docCaptureCameraConfigProvider);
  }

  /**
   * This lets a caller that already holds both dependencies build the object directly, without
   * wrapping them in providers.
   */
  public static CameraUseCaseConfigProvider newInstance(IxsafenRemoteConfig ixsafenRemoteConfig,
      DocCaptureCameraConfigProvider docCaptureCameraConfigProvider) {
    return new CameraUseCaseConfigProvider(ixsafenRemoteConfig, docCaptureCameraConfigProvider);
  }
}
