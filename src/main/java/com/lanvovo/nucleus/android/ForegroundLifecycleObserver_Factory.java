/*
 * Provider for ForegroundLifecycleObserver: each get call returns a new instance from the
 * no-argument constructor, with its fields not yet injected.
 */
package com.lanvovo.nucleus.android;

import javax.inject.Provider;

public final class ForegroundLifecycleObserver_Factory implements Provider<ForegroundLifecycleObserver> {

  @Override
  public ForegroundLifecycleObserver get() {
    return newInstance();
  }

  public static ForegroundLifecycleObserver newInstance() {
    return new ForegroundLifecycleObserver();
  }
}
