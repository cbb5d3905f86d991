/*
 * Static setters that assign the eventBus, client and mediaControl fields of an
 * ActiveClientLifecycleObserver after it is built. Client must be set before onAppCreated runs,
 * because that handler calls it.
 */
package com.lanvovo.nucleus.android;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.tompoes.util.EventBus;

public final class ActiveClientLifecycleObserver_MembersInjector {

  public static void injectEventBus(ActiveClientLifecycleObserver instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectClient(ActiveClientLifecycleObserver instance, Client client) {
    instance.client = client;
  }

  public static void injectMediaControl(ActiveClientLifecycleObserver instance,
      MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
