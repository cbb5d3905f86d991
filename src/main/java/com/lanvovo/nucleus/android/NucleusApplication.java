/*
 * Base Application that runs app-wide setup on startup. onCreate runs the initApp hook and starts
 * Firebase Analytics and Crashlytics, with collection gated by the privacy_crash_reporting
 * preference. It then plants the injected Timber tree, attaches the foreground observer to the
 * process lifecycle and listens for preference changes. The class also gives WorkManager the
 * injected Hilt worker factory and keeps a thread-safe map of global references by string key.
 * Injected fields are read right after super.onCreate, so they must be set by then.
 */
package com.lanvovo.nucleus.android;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanvovo.android.notifications.helper.NotificationsHelper;
import com.lanvovo.tompoes.TompoesApplication;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class NucleusApplication extends TompoesApplication
        implements Configuration.Provider, SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject public HiltWorkerFactory workerFactory;
    @Inject public Client client;
    @Inject public NotificationsHelper notificationsHelper;
    @Inject public SharedPreferences sharedPreferences;
    @Inject public Timber.Tree timberTree;
    @Inject public ForegroundLifecycleObserver foregroundLifecycleObserver;
    @Inject public ProcessLifecycleOwner lifecycleOwner;

    public final Map<String,Object> globalReferences = new ConcurrentHashMap<String,Object>();
    public FirebaseCrashlytics crashlytics;
    public FirebaseAnalytics firebaseAnalytics;


    @Override
    public void onCreate() {
        super.onCreate();
        // initApp runs first and is empty here; subclasses can override it to do their own setup
        // before analytics start.
        initApp();
        setupAnalytics();
        setupObservers(lifecycleOwner);

        Timber.d("onCreated() finished!");

        // Registered last, after firebaseAnalytics is assigned, because onSharedPreferenceChanged
        // dereferences it.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    public void initApp() {
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        final Configuration.Builder builder = new Configuration.Builder();
        builder.setWorkerFactory(workerFactory);
        return builder.build();
    }

    public void setupObservers(ProcessLifecycleOwner lifecycleOwner) {
        // start foreground/background lifecycle observers
        lifecycleOwner.getLifecycle().addObserver(foregroundLifecycleObserver);
    }


    public void setupAnalytics() {

        FirebaseApp.initializeApp(getApplicationContext());

        // Defaults to true, so collection stays on until the user turns the preference off.
        final boolean crashReportingEnabled = getSharedPreferences().getBoolean("privacy_crash_reporting", true);

        // Initialize Google Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        firebaseAnalytics.setSessionTimeoutDuration(5 * 60 * 1000);         // 5 minutes
        firebaseAnalytics.setAnalyticsCollectionEnabled(crashReportingEnabled);

        // Initialize Google Firebase Crashlytics
        crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(crashReportingEnabled);

        // Install the Timber tree
        Timber.plant(timberTree);
    }

    public <T extends Client> T getClient() {
        return (T) client;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Casts the application context to the subclass the caller expects. The cast is unchecked, so
     * a wrong T fails with ClassCastException where the result is used.
     */
    public static <T extends NucleusApplication> T get(Context context) {
        return (T) context.getApplicationContext();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only analytics collection is updated on a change; Crashlytics collection keeps the value
        // set at startup.
        if ("privacy_crash_reporting".equals(key)) {
            final boolean crashReportingEnabled = sharedPreferences.getBoolean("privacy_crash_reporting", true);

            Timber.d("Setting Firebase Analytics to collect data: %s", crashReportingEnabled ? "ON" : "OFF");
            firebaseAnalytics.setAnalyticsCollectionEnabled(crashReportingEnabled);
        }
    }

    //================================================================================
    // Global references
    //================================================================================
    public <T> T getRef(String key) {
        return (T) globalReferences.get(key);
    }

    /**
     * Replaces any value already stored under the key; ConcurrentHashMap rejects null keys and
     * null values with NullPointerException.
     */
    public void putRef(String key, Object value) {
        globalReferences.put(key, value);
        Timber.w("Global References (add): %s" ,globalReferences);
    }

    public void removeRef(String key) {
        globalReferences.remove(key);
        Timber.w("Global References (remove): %s" ,globalReferences);
    }

    public final Map<String,Object> getAllGlobalReferences() {
        // Returns a HashMap copy, so callers can read or change it without affecting the live map.
        return new HashMap<>(globalReferences);
    }
}
