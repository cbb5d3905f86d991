/*
 * Injects IncomingCallRingService through Hilt: componentManager() lazily builds one
 * ServiceComponentManager, and onCreate() casts its component to
 * IncomingCallRingService_GeneratedInjector and hands it this service before the platform's
 * onCreate runs.
 */
package com.lanvovo.android.call.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IncomingCallRingService extends Service implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that the unlocked null check in componentManager() never sees a half-built
    * manager from another thread.
    */
   public volatile ServiceComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   public boolean injected = false;

   @Override
   public void onCreate() {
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

   @Override
   public final ServiceComponentManager componentManager() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   public void inject() {
      // The flag turns later calls into no-ops, so the fields are injected only once.
      if (!injected) {
         injected = true;
         IncomingCallRingService_GeneratedInjector injector = ((IncomingCallRingService_GeneratedInjector) generatedComponent());
         // The cast assumes that the running object is an IncomingCallRingService.
         IncomingCallRingService incomingCallRingService = UnsafeCasts.unsafeCast(this);
         injector.injectIncomingCallRingService(incomingCallRingService);
      }
   }
}
