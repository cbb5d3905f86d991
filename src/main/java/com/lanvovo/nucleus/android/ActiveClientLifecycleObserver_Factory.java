/*
 * Provider for ActiveClientLifecycleObserver: each get call returns a new instance from the
 * no-argument constructor, with no fields injected yet.
 */
package com.lanvovo.nucleus.android;

import javax.inject.Provider;

public final class ActiveClientLifecycleObserver_Factory implements Provider<ActiveClientLifecycleObserver> {

  @Override
  public ActiveClientLifecycleObserver get() {
    return newInstance();
  }

  public static ActiveClientLifecycleObserver newInstance() {
    return new ActiveClientLifecycleObserver();
  }
}
