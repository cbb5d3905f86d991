/*
 * Static setters for the eventBus and client fields of a ForegroundLifecycleObserver; the start
 * and stop handlers use both.
 */
package com.lanvovo.nucleus.android;

import com.lanvovo.tompoes.util.EventBus;

public final class ForegroundLifecycleObserver_MembersInjector {

  public static void injectEventBus(ForegroundLifecycleObserver instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectClient(ForegroundLifecycleObserver instance, Client client) {
    instance.client = client;
  }
}
