/*
 * Keeps an in-memory map from experiment name to enabled flag, filled from the Features message of
 * the latest bootstrap response and cached as JSON in the default shared preferences. The
 * constructor schedules a load of that cache. The getExperiments method first tries to rebuild the
 * map from the bootstrap response by reading every boolean field of Features through reflection,
 * and it returns a copy of the map. Cache reads and writes run one at a time, in submission order,
 * on a single background thread, and changes to the map lock on this instance. When a feature is
 * overridden, the change is sent to the account service, applied to the map, announced on the
 * event bus and written to the cache.
 */
package com.lanvovo.nucleus.android.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.lanvovo.android.ClientServiceFactory;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.nucleus.android.events.ExperimentEvent;
import com.lanvovo.nucleus.android.proto.services.AccountService;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@Singleton
public class DiagnosticsControl {

    public final SharedPreferences sharedPreferences;

    /**
     * Becomes true only after a bootstrap sync has filled the map. From then on,
     * syncBootstrapExperiments returns at once and a pending disk load leaves the map as it is.
     */
    public boolean synced = false;

    /**
     * Keys are Features field names as reflection reports them, or names passed to
     * overrideExperiment. A missing key reads as disabled.
     */
    public final Map<String, Boolean> experiments;

    public AccountControl accountControl;
    public EventBus eventBus;

    /**
     * A single thread, so cache writes and loads never overlap and run in the order they were
     * submitted.
     */
    public final ExecutorService executorService;

    public Gson gson;

    public final ClientServiceFactory clientServiceFactory;

    private static final String PREF_DIAGNOSTICS_CACHE = "PREF_DIAGNOSTICS_CACHE";

    @Inject
    public DiagnosticsControl(Context context,
                              AccountControl accountControl,
                              EventBus eventBus,
                              ClientServiceFactory clientServiceFactory) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        this.experiments = new HashMap<>();
        this.accountControl = accountControl;
        this.eventBus = eventBus;
        this.executorService = Executors.newSingleThreadExecutor();
        this.gson = new Gson();
        this.clientServiceFactory = clientServiceFactory;

        // The load runs in the background, so until it finishes isExperimentEnabled sees an empty
        // map.
        syncExperimentsFromDisk();
    }

    public final void syncExperimentsToDisk() {
        executorService.submit(() -> {
            synchronized (DiagnosticsControl.this) {
                // Serialises while holding the instance lock, so the map cannot change halfway
                // through; apply() then writes the preferences asynchronously.
                String json = gson.toJson(experiments);
                sharedPreferences.edit().putString(PREF_DIAGNOSTICS_CACHE, json).apply();
            }
        });
    }

    public final void syncExperimentsFromDisk() {
        executorService.submit(() -> {
            String cached = sharedPreferences.getString(PREF_DIAGNOSTICS_CACHE, null);
            if (cached != null) {
                try {
                    Type type = new TypeToken<Map<String, Boolean>>() {
                    }.getType();
                    synchronized (DiagnosticsControl.this) {
                        // A bootstrap sync that has already run wins over the cached copy.
                        if (!synced) {
                            experiments.clear();
                            experiments.putAll(gson.fromJson(cached, type));
                        }
                    }
                } catch (Exception e) {
                    // If the cached JSON fails to parse, the entry is removed so the next start
                    // does not hit the same failure.
                    sharedPreferences.edit().remove(PREF_DIAGNOSTICS_CACHE).apply();
                    Timber.w(e, "error retrieving persisted analytics");
                }
            }
        });
    }

    public synchronized Map<String, Boolean> getExperiments() {
        syncBootstrapExperiments();

        // Returns a copy, so callers cannot change the shared map.
        return new HashMap<>(this.experiments);
    }

    public final void syncBootstrapExperiments() {
        // This method is not synchronized itself; getExperiments calls it while holding the lock.
        if (synced) return;

        com.lanvovo.protocol.Protos.Bootstrap.Response latestBootstrapResponse = accountControl.getLatestBootstrapResponse();
        if (latestBootstrapResponse == null) return;

        // The live AccountControl keeps the lite response; the experiments are read from the nano
        // form's fields, so it is carried over by its bytes.
        Protos.Bootstrap.Response bootstrapResponse;
        try {
            // A parse failure returns with synced still false, so the next getExperiments call
            // tries again.
            bootstrapResponse = MessageNano.mergeFrom(new Protos.Bootstrap.Response(), latestBootstrapResponse.toByteArray());
        } catch (InvalidProtocolBufferNanoException e) {
            Timber.d(e);
            return;
        }

        Protos.Bootstrap.Response.Features fs = bootstrapResponse.features;
        if (fs == null) return;

        // Clearing first drops any flag that Features no longer carries. Only fields of primitive
        // boolean type are copied; every other field is skipped.
        experiments.clear();
        Field[] declaredFields = Protos.Bootstrap.Response.Features.class.getDeclaredFields();
        for (Field f : declaredFields) {
            if (f.getType().equals(boolean.class)) {
                String name = f.getName();
                try {
                    boolean enabled = f.getBoolean(fs);

                    experiments.put(name, enabled);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    Timber.d(e);
                }
            }
        }

        syncExperimentsToDisk();

        // This is set only after the map has been refilled and a cache write queued, so a disk
        // load that runs later cannot replace the fresh values.
        synced = true;
    }


    public boolean isExperimentEnabled(String name) {
        Boolean aBoolean = this.experiments.get(name);
        return aBoolean == null ? false : aBoolean;
    }

    public boolean overrideExperiment(String name, boolean enabled) {
        Timber.d("overrideFeature() called with " + name + ", enabled: " + enabled);
        boolean success = false;
        try {
            // need to convert camelcased name to underscored notation
            Protos.Bootstrap.ModifyFeatureRequest request = new Protos.Bootstrap.ModifyFeatureRequest();
            // For example, "videoCalls" splits into "video" and "Calls", which join to
            // "video_Calls" and lowercase to "video_calls".
            String reqName = StringUtils.join(StringUtils.splitByCharacterTypeCamelCase(name), "_").toLowerCase();
            request.name = reqName;
            // 1 enables the feature, 2 disables it
            request.value = enabled ? 1 : 2;
            // The map update, the event and the cache write below still run when the response is
            // unsuccessful; only an exception skips them.
            success = getAccountService().featureOverride(request).execute().isSuccessful();

            synchronized (DiagnosticsControl.this) {
                experiments.put(name, enabled);
            }

            // notify subscribers that a feature changed and is now different
            eventBus.post(new ExperimentEvent(ExperimentEvent.Type.EXPERIMENT_CHANGED));
            syncExperimentsToDisk();

        } catch (Exception e) {
            Timber.e(e, "error overrideFeature");
        }
        return success;
    }

    public AccountService getAccountService() {
        return clientServiceFactory.getService(AccountService.class);
    }

}
