/*
 * Base class for IncomingCallRingService that injects its dependencies through a lazily created
 * Hilt ServiceComponentManager. onCreate calls inject, which fetches the component from
 * componentManager and casts it to IncomingCallRingService_GeneratedInjector to fill the
 * subclass's fields.
 */
package com.lanvovo.android.call;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IncomingCallRingService extends Service
    implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the subclass's onCreate already sees its injected
    // fields after calling up to this method.
    inject();
    super.onCreate();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // The volatile field lets later calls skip the lock, and the second null check stops two
      // threads from each creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((IncomingCallRingService_GeneratedInjector) generatedComponent()).injectIncomingCallRingService(UnsafeCasts.<IncomingCallRingService>unsafeCast(this));
    }
  }
}
