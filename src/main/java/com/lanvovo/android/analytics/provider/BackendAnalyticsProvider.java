/*
 * Buffers analytics events in memory and mirrors the buffer to a shared-preferences text entry as
 * JSON, so events survive restarts until the caller sends them and removes them. Events are kept
 * only while the "privacy_crash_reporting" preference is on; the provider listens for changes to
 * it. Callers read a snapshot with getBufferedEvents() and, once those are delivered, pass the
 * same objects to clearBufferedEvents(). All cache access is guarded by the instance lock, and
 * disk writes run on one background thread that takes that same lock.
 */
package com.lanvovo.android.analytics.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.android.analytics.LanvovoEventData;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.io.SharedPreferencesTextDataStorage;
import com.lanvovo.android.util.io.TextDataStorage;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class BackendAnalyticsProvider implements AnalyticsProvider, SharedPreferences.OnSharedPreferenceChangeListener {

    public final TextDataStorage textDataStorage;
    public final ExecutorService executorService;
    public final Gson gson;
    /**
     * Follows the user's crash reporting preference (off until the user opts in); events are only
     * kept while it is on.
     */
    public boolean crashReportingEnabled = false;

    /**
     * Shared between caller threads and the write thread; touch it only while holding this
     * object's lock.
     */
    public final List<LanvovoEventData> eventCache = new LinkedList<>();

    public BackendAnalyticsProvider(Context context, SharedPreferences sharedPreferences) {

        this.textDataStorage = new SharedPreferencesTextDataStorage(sharedPreferences, "PREF_ANALYTICS_CACHE");
        this.executorService = Executors.newSingleThreadExecutor();
        this.gson = new Gson();

        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // Must be read before syncEventsFromDisk(), because loading keeps stored events only when
        // the flag is already on; in the default-off state the cache is left empty.
        crashReportingEnabled = sharedPreferences.getBoolean("privacy_crash_reporting", false);
        syncEventsFromDisk();
    }

    @Override
    public void logEvent(LanvovoEventData event) {

        synchronized (this) {
            if (crashReportingEnabled) {
                this.eventCache.add(event);
            }
            // Runs even when the event was dropped, so the stored copy is rewritten to match the
            // cache either way.
            syncEventsToDisk();
        }
    }

    public final void syncEventsToDisk() {

        // The single-thread executor runs writes in submission order, and the task serializes the
        // cache as it stands when it runs, not when it was queued, so a later write always holds
        // the newest state.
        executorService.submit(() -> {

            synchronized (BackendAnalyticsProvider.this) {

                final String json = gson.toJson(eventCache);
                textDataStorage.store(json);

                Timber.d("syncEventsToDisk() ended with eventCache.size: %d", CollectionUtils.sizeOf(eventCache));
            }
        });
    }

    public final void syncEventsFromDisk() {

        synchronized (this) {

            final String json = textDataStorage.retrieve();
            if (json != null) {
                try {
                    Type eventListType = new TypeToken<LinkedList<LanvovoEventData>>() {
                    }.getType();
                    // Clearing first makes the loaded list replace, not extend, the cache; if the
                    // stored text is absent this block is skipped and the cache is left untouched.
                    eventCache.clear();
                    if (crashReportingEnabled) {
                        eventCache.addAll(gson.fromJson(json, eventListType));
                    }
                } catch (Exception e) {
                    // Any failure while parsing or adding drops the stored text so the same bad
                    // data is not read again on the next start.
                    textDataStorage.clear();
                    Timber.w(e, "error retrieving persisted analytics");
                }
            }
        }
    }

    @Override
    public LanvovoEventData[] getBufferedEvents() {
        synchronized (this) {
            // Returns a copy, so the caller can iterate while new events are being logged.
            return eventCache.toArray(new LanvovoEventData[0]);
        }
    }

    @Override
    public void clearBufferedEvents(LanvovoEventData[] eventsToRemove) {
        synchronized (this) {
            Timber.d("clearBufferedEvents() called....eventCache.size: %d, eventsToRemove: %d", CollectionUtils.sizeOf(eventCache), ArrayUtils.sizeOf(eventsToRemove));
            for (LanvovoEventData eventToRemove : eventsToRemove) {
                // remove() matches by equals and takes out only the first match, so each passed
                // event removes one equal cached event; events logged after the snapshot stay.
                eventCache.remove(eventToRemove);
            }

            syncEventsToDisk();
        }
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if ("privacy_crash_reporting".equals(key)) {
            // Only affects events logged or loaded later; events already cached are kept when the
            // flag turns off.
            crashReportingEnabled = sharedPreferences.getBoolean(key, false);
        }
    }
}
