/*
 * Keeps feature flags in two maps held by one FeaturesDataInfo object: remote flags rebuilt from
 * bootstrap responses and local flags the user can edit. The state is saved as Gson JSON in
 * SharedPreferences-backed storage. At construction it restores the saved JSON on IO, then
 * collects bootstrap responses and rebuilds the remote flags from each one. Every read or write of
 * the maps synchronizes on featuresDataInfo, and lookups check the remote map before the local
 * one. Each save emits on featureUpdateFlow, and value overrides are sent to the server either at
 * once or through a unique WorkManager job that waits for network.
 */
package com.lanvovo.android.settings.repository

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.google.common.base.CaseFormat
import com.google.gson.Gson
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.settings.model.FeatureInfo
import com.lanvovo.android.settings.model.FeatureKey
import com.lanvovo.android.settings.model.FeaturesDataInfo
import com.lanvovo.android.settings.service.FeaturesService
import com.lanvovo.android.settings.workers.SendOverrideFeatureWorker
import com.lanvovo.android.util.io.SharedPreferencesTextDataStorage
import com.lanvovo.android.util.logInitialized
import com.lanvovo.protocol.BootstrapKt
import com.lanvovo.protocol.Protos
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FeaturesRepository @Inject constructor(
    val context: Context,
    val applicationScope: CoroutineScope,
    val lanvovoRepository: LanvovoRepository,
    val accountControl: AccountControl,
    val clientServiceFactory: ClientServiceFactory,
    val sharedPreferences: SharedPreferences
) {

    companion object {
        /**
         * Joined with "FEATURES_INFO_DATA" to form the single preference key that holds the whole
         * JSON blob.
         */
        private const val STORAGE_FEATURES_INFO_KEY_PREFIX = "PREF_"
    }

    private val dataStorage =
        SharedPreferencesTextDataStorage(sharedPreferences, STORAGE_FEATURES_INFO_KEY_PREFIX + "FEATURES_INFO_DATA")

    private val workManager = WorkManager.getInstance(context)

    /**
     * Serves as both the state and the lock; it is only mutated, never reassigned, so every
     * synchronized block locks the same instance.
     */
    private val featuresDataInfo = FeaturesDataInfo()

    /**
     * Has no replay, so collectors only see updates emitted after they subscribe; a null value
     * means a save that did not concern one specific feature, such as a bootstrap sync.
     */
    private val _featureUpdateFlow = MutableSharedFlow<FeatureInfo?>()
    val featureUpdateFlow = _featureUpdateFlow

    /**
     * Persisted features load on IO before bootstrap collection starts, so a newer sync is not
     * overwritten by the restore.
     */
    init {
        // Saved entries are copied into the existing object instead of replacing it, so the lock
        // identity stays the same, and a key that is already present is overwritten.
        val restoreJob = applicationScope.launch(Dispatchers.IO) {
            // retrieve persisted features
            val jsonData = dataStorage.retrieve()
            if (jsonData != null) {
                try {
                    val fdata = Gson().fromJson(jsonData, FeaturesDataInfo::class.java)
                    synchronized(featuresDataInfo) {
                        featuresDataInfo.serverTs = fdata.serverTs
                        fdata.remoteFeaturesMap.forEach { (key, value) ->
                            featuresDataInfo.remoteFeaturesMap.put(key, value)
                        }
                        fdata.localFeaturesMap.forEach { (key, value) ->
                            featuresDataInfo.localFeaturesMap.put(key, value)
                        }
                    }
                    Timber.d("featuresDataInfo restored..." + featuresDataInfo)

                } catch (e: Exception) {
                    // Bad JSON is deleted so it is not parsed again on the next start, though
                    // entries merged before the exception stay in memory.
                    dataStorage.clear()
                    Timber.w(e, "error retrieving persisted features")
                }
            }
        }

        applicationScope.launch {
            restoreJob.join()
            // Each non-null response runs a full sync, so flags are re-read even when its serverTs
            // matches the restored one (for example, both equal to 100); collection lasts as long
            // as applicationScope.
            lanvovoRepository.bootstrapFlow.collect { bootstrapResponse ->
                if (bootstrapResponse != null) {
                    Timber.d("bootstrap updated...")
                    syncWithBootstrap(bootstrapResponse, true)
                }
            }
        }
        logInitialized(FeaturesRepository::class.java)
    }

    /**
     * Runs a non-full sync first, which rebuilds only when the latest bootstrap has a different
     * serverTs, then returns a copy so callers can iterate without holding the lock.
     */
    suspend fun getRemoteFeaturesMap(): Map<String, FeatureInfo> = withContext(Dispatchers.IO) {
        // check if something changed remotely
        accountControl.latestBootstrapResponse?.let {
            syncWithBootstrap(it)
        }

        synchronized(featuresDataInfo) { HashMap(featuresDataInfo.remoteFeaturesMap) }
    }

    /**
     * Builds the map in two passes: first the saved local entries whose key resolves to a
     * FeatureKey with a non-empty label, in stored order; then every labelled non-remote
     * FeatureKey not yet present, appended as disabled. Saved keys that do not resolve are
     * dropped.
     */
    fun getEditableLocalFeaturesMap(): Map<String, FeatureInfo> {
        // get known local features
        val localFeaturesMap: MutableMap<String, FeatureInfo> = LinkedHashMap()
        synchronized(featuresDataInfo) { LinkedHashMap(featuresDataInfo.localFeaturesMap) }.forEach { (key, value) ->
            FeatureKey.getFeatureKeyForAction(key)?.let {
                // only features with a label are editable
                if (!TextUtils.isEmpty(it.label)) {
                    localFeaturesMap.put(key, value)
                }
            }
        }

        // include all missing local ones as disabled

        FeatureKey.values().filter { !it.remoteFeature && !TextUtils.isEmpty(it.label) }
            .forEach {
                if (localFeaturesMap[it.key] == null) {
                    localFeaturesMap[it.key] = FeatureInfo(it, false)
                }
            }

        return localFeaturesMap
    }

    /**
     * Sync remote features with bootstrap response and persist them
     */
    suspend fun syncWithBootstrap(bootstrapResponse: Protos.Bootstrap.Response, full: Boolean = false) {

        // Quick exit when nothing changed, skipped when full is true.
        if (!full && bootstrapResponse.serverTs == featuresDataInfo.serverTs) {
            // no changes
            return
        }

        Timber.d("syncWithBootstrap()....")

        synchronized(featuresDataInfo) {
            // server timestamp changed or full sync requested
            featuresDataInfo.serverTs = bootstrapResponse.serverTs

            // Clearing before refilling means a flag missing from the new response disappears, and
            // a response without features leaves the remote map empty.
            featuresDataInfo.remoteFeaturesMap.clear()

            val features = bootstrapResponse.features
            if (features != null) {
                // filter available flags with getters
                for (method in Protos.Bootstrap.Response.Features::class.java.declaredMethods) {
                    if (method.returnType != Boolean::class.javaPrimitiveType) continue
                    val methodName = method.name
                    if (!methodName.startsWith("get")) continue
                    try {
                        val value = method.invoke(features) as Boolean
                        val remoteActionName = prepareFeatureActionName(methodName)
                        featuresDataInfo.remoteFeaturesMap[remoteActionName] =
                            FeatureInfo(remoteActionName, value)
                    } catch (e: Exception) {
                        Timber.e(e, "error syncing features")
                    }
                }
            }

            // Saving inside the lock serializes a consistent map; it emits null because the whole
            // map changed.
            saveFeaturesLocally()
        }

        afterFeaturesChanged()
    }

    suspend fun afterFeaturesChanged() {
        // no-op
    }

    /**
     * Drops the first "get" and turns every uppercase letter into lowercase, with "_" before it
     * except at the very start. For example, "getShowNewUi" becomes "ShowNewUi" and then
     * "show_new_ui", and "getABC" becomes "a_b_c".
     */
    fun prepareFeatureActionName(getter: String): String {
        val feature = getter.replaceFirst("get", "")
        var remoteActionName = ""
        var separator = ""
        for (i in feature.indices) {
            val c = feature[i]
            if (Character.isUpperCase(c)) {
                remoteActionName += separator + c.toString().lowercase()
                separator = "_"
            } else {
                remoteActionName += c
            }
        }
        return remoteActionName
    }

    /**
     * Is feature enabled for given feature key
     */
    fun isFeatureEnabled(featureKey: FeatureKey): Boolean {
        val featureInfo = getFeatureInfo(featureKey.key)
        // An unknown feature counts as disabled.
        return featureInfo != null && featureInfo.value
    }

    /**
     * Get feature info for given action
     *
     * @return feature info or null if unknown
     */
    fun getFeatureInfo(action: String): FeatureInfo? {
        // try remote
        return synchronized(featuresDataInfo) {
            // When both maps hold the same action, the remote value wins.
            featuresDataInfo.remoteFeaturesMap[action] ?: featuresDataInfo.localFeaturesMap[action]
        }
    }

    /**
     * Does not take the lock itself; every caller here calls it from inside a synchronized block.
     * It returns before collectors receive the update, because the emit runs in its own coroutine.
     */
    fun saveFeaturesLocally(affectedFeatureInfo: FeatureInfo? = null) {
        val data = Gson().toJson(featuresDataInfo)

        dataStorage.store(data)

        applicationScope.launch(Dispatchers.Default) {
            Timber.d("feature info updated $affectedFeatureInfo")
            _featureUpdateFlow.emit(affectedFeatureInfo)
        }
    }

    /**
     * Send a request to override a feature value on server side
     */
    suspend fun submitOverrideFeatureRequest(getterName: String, enabled: Boolean): Boolean {
        Timber.d("submitOverrideFeatureRequest() called with $getterName, enabled: $enabled")

        try {
            val featureRequest = BootstrapKt.modifyFeatureRequest {
                // Converts upper camel case to lower snake case, so "DarkMode" becomes
                // "dark_mode".
                name = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, getterName)
                value = if (enabled) {
                    Protos.Tristate.vTRUE
                } else {
                    Protos.Tristate.vFALSE
                }
            }

            val response = getFeaturesService().featureOverride(featureRequest)
            // Any exception is logged and the method falls through to false, so false covers both
            // an unsuccessful response and an error.
            return response.isSuccessful
        } catch (e: Exception) {
            Timber.e(e, "error submitting override feature")
        }

        return false
    }

    /**
     * Used for updating a persisted feature value
     */
    fun updateFeatureValueLocally(featureKey: FeatureKey, value: Boolean) {
        updateFeatureValueLocally(FeatureInfo(featureKey, value))
    }

    /**
     * Used for updating a persisted feature value, remote or local
     */
    fun updateFeatureValueLocally(featureInfo: FeatureInfo) {
        Timber.d("updateFeatureValueLocally() called with $featureInfo")
        synchronized(featuresDataInfo) {
            // The flag on the FeatureInfo decides which map receives it. A remote entry written
            // here lasts only until the next sync clears and refills the remote map.
            if (featureInfo.remoteFeature) {
                featuresDataInfo.remoteFeaturesMap[featureInfo.action] = featureInfo
            } else {
                featuresDataInfo.localFeaturesMap[featureInfo.action] = featureInfo
            }

            saveFeaturesLocally(featureInfo)
        }
    }

    fun getFeaturesService(): FeaturesService {
        return clientServiceFactory.getService(FeaturesService::class.java)
    }

    /**
     * Store value locally and schedule request to be sent by a worker once network is available
     */
    suspend fun scheduleOverrideFeature(featureKey: String, value: Boolean) {
        Timber.d("scheduleOverrideFeature() called with $featureKey, enabled: $value")
        // Store value locally to allow for immediate change of ui state
        updateFeatureValueLocally(FeatureInfo(featureKey, value))

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val data = workDataOf(
            "key" to featureKey,
            "value" to value
        );

        val work = OneTimeWorkRequestBuilder<SendOverrideFeatureWorker>()
            .setInputData(data)
            .setConstraints(constraints)
            .build()

        // One unique name per key with REPLACE means toggling the same key again before network
        // returns cancels the pending job, so only the latest value is sent, while different keys
        // queue independently; the await waits for the enqueue to finish, not for the work.
        workManager.enqueueUniqueWork(
            "override_feature_worker_id_prefix_$featureKey",
            ExistingWorkPolicy.REPLACE,
            work
        ).result.await()
    }
}
