/*
 * Watches the process lifecycle to post FOREGROUND and BACKGROUND AppEvents on the event bus, and
 * stops client polling after the app stays in the background for a minute. On stop, a delayed
 * runnable is queued on the main-thread handler; on the next start it is removed, so a return
 * within sixty seconds leaves polling running. The eventBus and client fields are field-injected
 * and must be set before lifecycle events arrive.
 */
package com.lanvovo.nucleus.android;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanvovo.nucleus.android.events.AppEvent;
import com.lanvovo.tompoes.util.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ForegroundLifecycleObserver implements LifecycleObserver {

    @Inject public EventBus eventBus;
    @Inject public Client client;

    /**
     * Held in a final field so that the same instance can later be cancelled with removeCallbacks.
     */
    public final Runnable stopPollingRunnable = new Runnable() {
        @Override
        public void run() {
            client.stopPolling("app went in background for over a minute");
        }
    };
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Inject public ForegroundLifecycleObserver() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAppCreated() {
        Timber.d("onAppCreated() called");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStarted() {
        Timber.d("onAppResume() called");
        handler.removeCallbacks(stopPollingRunnable);       // in case the stop polling callback is still pending
        eventBus.post(new AppEvent(AppEvent.Type.FOREGROUND));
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
        eventBus.post(new AppEvent(AppEvent.Type.BACKGROUND));
        // using delayed stop so when user returns to app within time limit it will not need to interrupt current polling
        if (client.isAppStarted()) {
            // 60 * 1000 = 60000 ms, so polling stops one minute after backgrounding unless
            // ON_START cancels it first.
            handler.postDelayed(stopPollingRunnable, 60 * 1000);
        }
    }

}
