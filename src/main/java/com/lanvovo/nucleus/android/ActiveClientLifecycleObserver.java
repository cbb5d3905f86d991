/*
 * Lifecycle observer that logs each lifecycle event it receives and, on ON_CREATE, also calls
 * client.onAppResume. Its fields are filled by field injection after construction, so client must
 * be set before the observer is added to a lifecycle.
 */
package com.lanvovo.nucleus.android;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.tompoes.util.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ActiveClientLifecycleObserver implements LifecycleObserver {

    @Inject public EventBus eventBus;
    @Inject public Client client;
    @Inject public MediaControl mediaControl;

    @Inject public ActiveClientLifecycleObserver() {
    }

    /**
     * Dispatched once the observed lifecycle reaches created. This is the only handler here that
     * acts on the client instead of only logging.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAppCreated() {
        Timber.d("onAppCreated() called");
        client.onAppResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStarted() {
        Timber.d("onAppResume() called");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppResumed() {
        Timber.d("onAppResumed() called");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppPaused() {
        Timber.d("onAppPaused() called");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppStopped() {
        Timber.d("onAppStopped() called");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAppDestroyed() {
        Timber.d("onAppDestroyed() called");
    }
}
