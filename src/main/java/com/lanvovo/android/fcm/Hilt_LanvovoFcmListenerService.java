/*
 * Service base that lazily builds a Hilt ServiceComponentManager and uses it to inject the
 * concrete LanvovoFcmListenerService before FirebaseMessagingService starts. generatedComponent()
 * goes through componentManager(), which creates the manager once. inject() casts that component
 * to the generated injector interface and fills the subclass fields.
 */
package com.lanvovo.android.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LanvovoFcmListenerService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so injected fields are set before the superclass
        // setup runs.
        inject();
        super.onCreate();
    }

    public void inject() {
        // The flag makes repeat calls do nothing, so the fields are set only once.
        if (!injected) {
            injected = true;
            ((LanvovoFcmListenerService_GeneratedInjector) generatedComponent()).injectLanvovoFcmListenerService(
                    UnsafeCasts.<LanvovoFcmListenerService>unsafeCast(this));
        }
    }
}
