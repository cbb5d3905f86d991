/*
 * Provider that builds a new ActiveClientLifecycleObserver through its no-argument constructor on
 * every get(), caching nothing.
 */
package com.lanvovo.android;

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
