/*
 * Buffers analytics events in an in-memory list and mirrors the whole list as JSON in a
 * SharedPreferences-backed text store. The constructor loads any saved list before any event can
 * be added. Each add and each removal queues a full rewrite on a single-thread executor. Every
 * read or write of the list holds the provider's monitor, including the write task, so each write
 * serializes a consistent snapshot. Callers take a snapshot with getBufferedEvents and then pass
 * those same objects back to clearBufferedEvents, which removes them by equality.
 */
package com.lanvovo.nucleus.android.analytics.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.nucleus.android.util.io.SharedPreferencesTextDataStorage;
import com.lanvovo.nucleus.android.util.io.TextDataStorage;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Buffers analytics events and persists them in shared preferences.
 */
public class BackendAnalyticsProvider implements AnalyticsProvider {

    public final TextDataStorage textDataStorage;
    /**
     * Guarded by this object's monitor; every access in this class happens inside synchronized
     * (this) or synchronized (BackendAnalyticsProvider.this).
     */
    public final List<LanvovoEventData> eventCache = new LinkedList<>();
    /**
     * Has one worker thread, so queued disk writes run one at a time in the order they were
     * submitted.
     */
    public final ExecutorService executorService;
    public Gson gson;

    public BackendAnalyticsProvider(Context ctx, SharedPreferences sharedPreferences) {
        textDataStorage = new SharedPreferencesTextDataStorage(sharedPreferences, "PREF_ANALYTICS_CACHE");
        executorService = Executors.newSingleThreadExecutor();
        gson = new Gson();

        // Runs synchronously on the constructing thread, so the stored events are in memory before
        // logEvent or getBufferedEvents can be called.
        syncEventsFromDisk();
    }

    @Override
    public void logEvent(LanvovoEventData eventData) {
        synchronized (this) {
            eventCache.add(eventData);
            syncEventsToDisk();
        }
    }

    /**
     * The JSON is built when the task runs, not when it is submitted. A write queued earlier can
     * therefore already contain events added later, and every write stores the complete current
     * list.
     */
    public final void syncEventsToDisk() {
        executorService.submit(() -> {
            synchronized (BackendAnalyticsProvider.this) {
                String json = gson.toJson(eventCache);
                textDataStorage.store(json);

                Timber.d("syncEventsToDisk() ended with eventCache.size: %d", CollectionUtils.sizeOf(eventCache));
            }
        });

    }

    /**
     * The cache is cleared before parsing. If parsing throws, or Gson returns null and addAll
     * throws, the list stays empty and the stored text is deleted, so a corrupt store is discarded
     * rather than read again.
     */
    public final void syncEventsFromDisk() {
        synchronized (this) {
            String str = textDataStorage.retrieve();

            if (str != null) {
                try {
                    Type type = new TypeToken<LinkedList<LanvovoEventData>>() {}.getType();
                    eventCache.clear();
                    eventCache.addAll(gson.fromJson(str, type));
                } catch (Exception e) {
                    textDataStorage.clear();

                    Timber.w(e, "error retrieving persisted analytics");
                }
            }
        }
    }

    @Override
    public LanvovoEventData[] getBufferedEvents() {
        synchronized (this) {
            // Returns a new array sized to the list, so callers can iterate over it while logging
            // continues.
            return eventCache.toArray(new LanvovoEventData[0]);
        }
    }

    @Override
    public void clearBufferedEvents(LanvovoEventData[] bufferedEvents) {
        synchronized (this) {
            Timber.d("clearBufferedEvents() called....eventCache.size: %d, eventsToRemove: %d",
                    CollectionUtils.sizeOf(eventCache), ArrayUtils.sizeOf(bufferedEvents));

            // LinkedList.remove(Object) removes only the first element that is equal by value.
            // Duplicate equal events therefore each need their own entry in bufferedEvents, and
            // events logged after the snapshot stay in the cache.
            for (LanvovoEventData bufferedEvent : bufferedEvents) {
                eventCache.remove(bufferedEvent);
            }

            syncEventsToDisk();
        }
    }

}
