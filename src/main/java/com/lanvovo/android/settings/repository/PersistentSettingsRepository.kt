package com.lanvovo.android.settings.repository

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.google.gson.Gson
import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.event.ContactEvent
import com.lanvovo.android.event.ConversationEvent
import com.lanvovo.android.model.MuteOption
import com.lanvovo.android.profile.user.data.mapper.convertTo
import com.lanvovo.android.settings.model.PersistentSettingsInfo
import com.lanvovo.android.settings.model.getKeptConversationIds
import com.lanvovo.android.settings.model.getMutedConversationIds
import com.lanvovo.android.settings.model.isMuted
import com.lanvovo.android.settings.model.syncKeepSettings
import com.lanvovo.android.settings.model.syncMuteSettings
import com.lanvovo.android.settings.model.syncUnreadSettings
import com.lanvovo.android.settings.service.PersistentSettingsService
import com.lanvovo.android.settings.workers.ResyncPersistentSettingsWorker
import com.lanvovo.android.settings.workers.SendGeneralSettingsUpdateWorker
import com.lanvovo.android.settings.workers.SendKeepSettingsUpdateWorker
import com.lanvovo.android.settings.workers.SendMuteSettingsUpdateWorker
import com.lanvovo.android.settings.workers.SendUnreadStateSettingsUpdateWorker
import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting
import com.lanvovo.android.unavailability.data.model.isAvailable
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.io.SharedPreferencesTextDataStorage
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.logInitialized
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.PersistentSettingsUpdateRequestKt
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.Protos.Envelope.Notification.SuppressionType
import com.squareup.otto.Subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class PersistentSettingsRepository @Inject constructor(private val context: Context,
                                                       private val applicationScope: CoroutineScope,
                                                       private val client: Client,
                                                       private val conversationControl: ConversationControl,
                                                       private val eventBus: EventBus,
                                                       private val sharedPreferences: SharedPreferences,
                                                       private val clientServiceFactory: ClientServiceFactory):
    SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {

        private val WORKER_CONSTRAINTS = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        private const val PREF_PERSISTENT_SETTINGS_INFO = "PREF_PERSISTENT_SETTINGS_INFO"

        private const val PERSISTENT_SETTINGS_VERSION = 3

        private val ACTIONABLE_PREFERENCES = arrayOf(
            "notifications_new_message",
            "notifications_sms_reminder",
            "privacy_read_receipts",
            "privacy_last_seen_online",
            "strict_privacy",
            "notifications_new_contacts",
            "privacy_upsell_consent",
            "privacy_consent_answered",
            "privacy_crash_reporting"
        )
    }

    private val workManager: WorkManager = WorkManager.getInstance(context)
    private val dataStorage: SharedPreferencesTextDataStorage = SharedPreferencesTextDataStorage(sharedPreferences, PREF_PERSISTENT_SETTINGS_INFO)

    private val _persistentSettingsInfoRef: AtomicReference<PersistentSettingsInfo> = AtomicReference(PersistentSettingsInfo())

    private val _persistentSettingsInfoSharedFlow = MutableSharedFlow<PersistentSettingsInfo>(replay = 1)

    val persistentSettingsInfoFlow = _persistentSettingsInfoSharedFlow.asSharedFlow()

    init {

        applicationScope.launch(Dispatchers.IO) {

            dataStorage.retrieve()?.let {

                try {

                    val info = Gson().fromJson(it, PersistentSettingsInfo::class.java)
                    notifyPersistentSettingsUpdated(info)

                    Timber.d("PersistentSettingsInfo restored...$info")

                } catch (e: Exception) {
                    // Unreadable stored JSON is discarded so the same parse failure does not
                    // repeat on every start; the repository then keeps the empty default info.
                    dataStorage.clear()
                    Timber.w(e, "error retrieving persisted features")
                }
            }

            onInit()
        }

        javaClass.logInitialized()
    }

    private fun onInit() {

        // The listener and event-bus registration run only after the stored settings are restored,
        // so early preference changes or events do not act on the empty default info.
        activateSharedPrefChangeListener()

        eventBus.register(this)

        // Data stored before version 3, or no stored data at all (a fresh PersistentSettingsInfo
        // is assumed to start below 3), sets the sync-required flag so a full resync replaces
        // local state; savePersistentSettingsLocally stamps every later save with version 3.
        if (getPersistentSettingsInfo().settingsVersion < 3) {
            Timber.d("requires resync...")
            sharedPreferences.edit().putBoolean("persistent_settings:sync_required", true).apply()
        }
    }

    /**
     * The reference gives synchronous readers the latest value and the replaying flow gives late
     * collectors the same value; tryEmit never suspends because replay = 1 keeps room for the
     * newest item.
     */
    private fun notifyPersistentSettingsUpdated(persistentSettingsInfo: PersistentSettingsInfo) {
        _persistentSettingsInfoRef.set(persistentSettingsInfo)
        _persistentSettingsInfoSharedFlow.tryEmit(persistentSettingsInfo)
    }

    suspend fun updateGeneralSettings(): Boolean {

        val result = AtomicReference(false)

        Timber.d("updateGeneralSettings() called")

        try {

            val persistentSettingsUpdateRequest = com.lanvovo.protocol.persistentSettingsUpdateRequest {

                val persistentSettingsInfo = getPersistentSettingsInfo()

                val generalSetting = PersistentSettingsUpdateRequestKt.generalSetting {

                    // On Android O and later the suppression sent is always NONE, whatever the
                    // stored preference holds; below O a false "notifications_new_message" sends
                    // SUPPRESS.
                    suppression = if (sharedPreferences.getBoolean("notifications_new_message", true) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        Protos.Envelope.Notification.SuppressionType.NONE else Protos.Envelope.Notification.SuppressionType.SUPPRESS

                    smsReminderDisabled = persistentSettingsInfo.isSmsReminderDisabled
                    readReceiptsDisabled = persistentSettingsInfo.readReceiptsDisabled
                    lastSeenDisabled = persistentSettingsInfo.lastSeenDisabled
                    anonymousReportingDisabled = persistentSettingsInfo.anonymousReportingDisabled
                    upsellConsentDisabled = persistentSettingsInfo.upsellConsentDisabled
                    consentAnswered = persistentSettingsInfo.consentAnswered
                    pushPreviewEnabled = persistentSettingsInfo.pushPreviewEnabled
                    newContactsNotificationDisabled = persistentSettingsInfo.newContactsNotificationDisabled
                }

                this.generalSetting = generalSetting

            }

            // A null reply leaves local state untouched and the method returns false; only a
            // non-null reply is merged and saved as clean.
            getService().updatePersistentSettings(persistentSettingsUpdateRequest)?.let {

                val persistentSettingsInfo = getPersistentSettingsInfo()

                syncGeneralSettings(persistentSettingsInfo, it)

                savePersistentSettingsLocally(persistentSettingsInfo, false)

                result.set(true)
            }

        } catch (e: Exception) {
            Timber.e(e, "error updateGeneralSettings")
        }

        // The result is false both on a null reply and on any exception, so callers cannot
        // distinguish the two.
        return result.get()
    }

    suspend fun updateKeepSettings(): Boolean {

        val result = AtomicReference(false)

        Timber.d("updateKeepSettings() called...")

        try {

            val persistentSettingsUpdateRequest = com.lanvovo.protocol.persistentSettingsUpdateRequest {

                val persistentSettingsInfo = getPersistentSettingsInfo()

                // Only entries not yet confirmed by the server are sent; an empty filter still
                // sends a request and merges whatever keep list the server returns.
                val updateKeepSettingList = persistentSettingsInfo.keepSettingInfoMap.filterValues {
                    !it.synced
                }.map {
                    PersistentSettingsUpdateRequestKt.updateConversationSetting {
                        conversationId = it.value.conversationId
                        booleanValue = it.value.kept
                    }
                }

                updateKeepSetting.addAll(updateKeepSettingList)
            }

            Timber.d("sending keep settings: ${persistentSettingsUpdateRequest.updateKeepSettingList?.joinToString()}")

            getService().updatePersistentSettings(persistentSettingsUpdateRequest)?.let {

                val persistentSettingsInfo = getPersistentSettingsInfo()

                Timber.d("received keep settings: ${it.keptConversationsList?.joinToString()}")

                syncKeepSettings(persistentSettingsInfo, it)

                savePersistentSettingsLocally(persistentSettingsInfo, false)

                result.set(true)
            }

        } catch (e: Exception) {
            Timber.e(e, "error updateKeepSettings...")
        }

        return result.get()
    }

    suspend fun updateMuteSettings(conversationId: Long, validUntil: Long, value: Int): Boolean {

        val result = AtomicReference(false)

        Timber.d("updateMuteSettings() called...conversationId: $conversationId, validUntil: $validUntil, suppressionType: $value")

        try {

            val persistentSettingsUpdateRequest = com.lanvovo.protocol.persistentSettingsUpdateRequest {

                val notificationSetting = com.lanvovo.protocol.notificationSetting {
                    this.conversationId = conversationId
                    this.validUntil = validUntil
                    this.suppression = SuppressionType.forNumber(value)
                }
                this.notificationSetting = notificationSetting
            }

            getService().updatePersistentSettings(persistentSettingsUpdateRequest)?.let {

                val persistentSettingsInfo = getPersistentSettingsInfo()

                syncMuteSettings(persistentSettingsInfo, it)

                savePersistentSettingsLocally(persistentSettingsInfo, false)

                result.set(true)
            }

        } catch (e: Exception) {
            Timber.e(e, "error updateConversationSettings...conversationId: $conversationId, validUntil: $validUntil, suppressionType: $value\"")
        }

        return result.get()
    }

    suspend fun updateUnreadSettings(): Boolean {

        val result = AtomicReference(false)

        Timber.d("updateKeepSettings() called...")

        try {

            val persistentSettingsUpdateRequest = com.lanvovo.protocol.persistentSettingsUpdateRequest {

                val persistentSettingsInfo = getPersistentSettingsInfo()

                val updateUnreadStateList = persistentSettingsInfo.unreadSettingInfoMap.filterValues {
                    !it.synced
                }.map {
                    PersistentSettingsUpdateRequestKt.updateConversationSetting {
                        conversationId = it.value.conversationId
                        booleanValue = it.value.unread
                    }
                }

                updateUnreadState.addAll(updateUnreadStateList)
            }

            Timber.d("sending unread settings: ${persistentSettingsUpdateRequest.updateUnreadStateList?.joinToString()}")

            getService().updatePersistentSettings(persistentSettingsUpdateRequest)?.let {

                val persistentSettingsInfo = getPersistentSettingsInfo()

                Timber.d("received unread settings: ${it.unreadConversationsList?.joinToString()}")

                syncUnreadSettings(persistentSettingsInfo, it)

                savePersistentSettingsLocally(persistentSettingsInfo, false)

                result.set(true)
            }

        } catch (e: Exception) {
            Timber.e(e, "error updateUnreadSettings...")
        }

        return result.get()
    }

    suspend fun scheduleKeepSettingsUpdate(conversationId: Long, keep: Boolean) {

        Timber.d("scheduleKeepSettingsUpdate() called...conversationId: $conversationId, keep: $keep")

        val persistentSettingsInfo = getPersistentSettingsInfo()

        persistentSettingsInfo.updateKeepSetting(conversationId, keep)

        // The change is saved locally as dirty before the worker is queued, so the UI reflects it
        // at once and the worker reads the unsynced entry when it runs.
        savePersistentSettingsLocally(persistentSettingsInfo, true)

        val request = OneTimeWorkRequestBuilder<SendKeepSettingsUpdateWorker>()
            .setConstraints(WORKER_CONSTRAINTS)
            .build()

        // REPLACE with a single unique name means repeated keep changes collapse into one pending
        // upload; updateKeepSettings sends every unsynced entry, so replacing loses nothing.
        workManager.enqueueUniqueWork("work_id:send_keep_persistent_settings", ExistingWorkPolicy.REPLACE, request).result.await()
    }

    suspend fun scheduleMuteSettingsUpdate(conversationId: Long, validUntil: Long, suppressionType: Int) {

        Timber.d("scheduleConversationPersistentSettingsUpdate() called...conversationId: $conversationId, validUntil: $validUntil, suppressionType: $suppressionType")

        val persistentSettingsInfo = getPersistentSettingsInfo()

        persistentSettingsInfo.updateMuteSetting(conversationId, validUntil, suppressionType)

        savePersistentSettingsLocally(persistentSettingsInfo, true)

        val request = OneTimeWorkRequestBuilder<SendMuteSettingsUpdateWorker>()
            .setConstraints(WORKER_CONSTRAINTS)
            .setInputData(workDataOf(
                "conversation_id" to conversationId,
                "valid_until" to validUntil,
                "suppression_type" to suppressionType
            ))
            .build()

        // The work name includes the conversation id, so mute updates for different conversations
        // queue independently while a newer one for the same conversation replaces the older.
        workManager.enqueueUniqueWork("work_id:send_keep_persistent_settings_$conversationId", ExistingWorkPolicy.REPLACE, request).result.await()
    }

    suspend fun scheduleUnreadSettingsUpdate(conversationId: Long, unread: Boolean) {

        Timber.d("scheduleUnreadSettingsUpdate() called...conversationId: $conversationId, unread: $unread")

        val persistentSettingsInfo = getPersistentSettingsInfo()

        persistentSettingsInfo.updateUnreadSetting(conversationId, unread)

        savePersistentSettingsLocally(persistentSettingsInfo, true)

        val request = OneTimeWorkRequestBuilder<SendUnreadStateSettingsUpdateWorker>()
            .setConstraints(WORKER_CONSTRAINTS)
            .build()

        // As with keep settings, one unique name is enough because updateUnreadSettings sends all
        // unsynced unread entries together.
        workManager.enqueueUniqueWork("work_id:send_unread_persistent_settings", ExistingWorkPolicy.REPLACE, request).result.await()
    }

    @Subscribe
    fun onConversationEvent(event: ConversationEvent) {

        Timber.d("onConversationEvent() called with: %s", event)

        when (event.type) {

            ConversationEvent.Type.CONVERSATION_DELETED -> {

                // Only a Long payload is acted on; any other data type for a deleted conversation
                // is ignored.
                if (event.data is Long) {

                    val conversationId = event.data as Long

                    applicationScope.launch {
                        resetConversationSettings(conversationId)
                    }
                }
            }

            else -> {

            }

        }
    }

    @Subscribe
    fun onContactEvent(event: ContactEvent) {

        Timber.d("onContactEvent() called with: %s", event)

        when (event.type) {

            ContactEvent.Type.GROUP_LEAVE -> {

                if (event.data != null) {

                    // This cast throws if the payload is non-null but not a Long.
                    val conversationId = event.data as Long

                    applicationScope.launch {
                        scheduleUnreadSettingsUpdate(conversationId, false)
                        // Leaving a group clears its unread flag and unmutes it, using validUntil
                        // 0 with NONE.
                        scheduleMuteSettingsUpdate(conversationId, 0, SuppressionType.NONE_VALUE)
                    }
                }
            }

            else -> {

            }

        }
    }

    fun getPersistentSettingsInfo(): PersistentSettingsInfo {
        return _persistentSettingsInfoRef.get()
    }

    fun isUserAvailable(): Boolean {

        // With no unavailability setting the user counts as available.
        _persistentSettingsInfoRef.get()?.unavailability?.let {
            return it.isAvailable()
        }

        return true
    }

    fun isUnavailabilityPlannedInTheFuture(): Boolean {

        _persistentSettingsInfoRef.get()?.unavailability?.let {
            // A start time after the current device time means the unavailability has been planned
            // but has not begun.
            return System.currentTimeMillis() < it.startTime
        }

        return false
    }

    suspend fun resetConversationSettings(conversationId: Long) {

        Timber.d("resetConversationSettings() called with conversationId: $conversationId")

        // Deleting a conversation resets all three per-conversation settings: unmuted, not kept
        // and not unread.
        scheduleMuteSettingsUpdate(conversationId, 0, SuppressionType.NONE_VALUE)

        scheduleKeepSettingsUpdate(conversationId, false)

        scheduleUnreadSettingsUpdate(conversationId, false)
    }

    suspend fun performMuteUnmute(conversationId: Long, mute: Boolean, muteOption: MuteOption?, analyticsSource: String?) {

        // A validUntil of 0 is kept for ALWAYS, null or any other option.
        var validUntil = 0L

        val now = client.nowCorrectedTs

        when (muteOption) {
            MuteOption.EIGHT_HOURS -> {
                // Eight hours in milliseconds: 8 × 60 × 60 × 1000 = 28,800,000 ms past the
                // server-corrected now.
                validUntil = now + 8 * 60 * 60 * 1000L
            }
            MuteOption.ONE_WEEK -> {
                // One week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
                validUntil = now + 7 * 24 * 60 * 60 * 1000L
            }
            else -> {
                // do nothing
            }
        }

        val suppressionType = if (mute) SuppressionType.SUPPRESS else SuppressionType.NONE

        scheduleMuteSettingsUpdate(conversationId, validUntil, suppressionType.number)

        AnalyticsProtos.Analytics.UserAnalytic.Type.CONVERSATION_MENU.logEvent(context,
            analyticsSource,
            doubleParam = when (muteOption) {
                // The analytics value is the mute length in hours, with 168 for one week (7 × 24),
                // -1 for ALWAYS and 0 otherwise.
                MuteOption.EIGHT_HOURS -> 8.0
                MuteOption.ONE_WEEK -> 168.0
                MuteOption.ALWAYS -> -1.0
                else -> 0.0
            },
            stringParam = if (mute) "mute" else "unmute")
    }

    fun scheduleResyncPersistentSettingsUpdate() = applicationScope.launch {

        Timber.d("scheduleResyncPersistentSettingsUpdate() called...")

        val request = OneTimeWorkRequestBuilder<ResyncPersistentSettingsWorker>()
            .setConstraints(WORKER_CONSTRAINTS)
            .setInitialDelay(10, TimeUnit.MILLISECONDS)
            .build()

        workManager.enqueueUniqueWork("work_id:resync_persistent_settings", ExistingWorkPolicy.REPLACE, request).result.await()
    }

    suspend fun resyncPersistentSettings(): Boolean {

        val result = AtomicReference(false)

        Timber.d("resyncPersistentSettings() called")

        try {

            getService().retrievePersistentSettings()?.let {

                val persistentSettingsInfo = getPersistentSettingsInfo()

                // A full resync merges every section of the server reply before one local save,
                // then clears the sync-required flag; on failure the flag stays set.
                syncMuteSettings(persistentSettingsInfo, it)
                syncKeepSettings(persistentSettingsInfo, it)
                syncUnreadSettings(persistentSettingsInfo, it)
                syncGeneralSettings(persistentSettingsInfo, it)

                savePersistentSettingsLocally(persistentSettingsInfo, false)

                sharedPreferences
                    .edit()
                    .putBoolean("persistent_settings:sync_required", false)
                    .apply()

                result.set(true)
            }

        } catch (e: Exception) {
            Timber.e(e, "error updateGeneralSettings")
        }

        return result.get()
    }

    fun scheduleGeneralPersistentSettingsUpdate() = applicationScope.launch {

        Timber.d("scheduleGeneralPersistentSettingsUpdate() called")

        val request = OneTimeWorkRequestBuilder<SendGeneralSettingsUpdateWorker>()
            .setConstraints(WORKER_CONSTRAINTS)
            .setInitialDelay(1, TimeUnit.SECONDS)
            .build()

        // The one-second delay and REPLACE let a burst of preference changes end in one upload of
        // the latest general settings.
        workManager.enqueueUniqueWork("work_id:send_general_persistent_settings", ExistingWorkPolicy.REPLACE, request).result.await()
    }

    private fun syncKeepSettings(
        persistentSettingsInfo: PersistentSettingsInfo,
        persistentSettingsResponse: Protos.PersistentSettingsResponse
    ) {
        val keptConversationsList = persistentSettingsResponse.keptConversationsList

        persistentSettingsInfo.syncKeepSettings(keptConversationsList)

        // Kept conversations are also passed to the conversation store, beyond the settings info.
        conversationControl.saveKeptConversations(keptConversationsList)
    }

    private fun syncUnreadSettings(
        persistentSettingsInfo: PersistentSettingsInfo,
        persistentSettingsResponse: Protos.PersistentSettingsResponse
    ) {
        val unreadConversationsList = persistentSettingsResponse.unreadConversationsList

        persistentSettingsInfo.syncUnreadSettings(unreadConversationsList)
    }

    private fun syncMuteSettings(
        persistentSettingsInfo: PersistentSettingsInfo,
        persistentSettingsResponse: Protos.PersistentSettingsResponse
    ) {
        persistentSettingsInfo.syncMuteSettings(persistentSettingsResponse.notificationSettingsList)
    }

    private fun syncGeneralSettings(
        persistentSettingsInfo: PersistentSettingsInfo,
        persistentSettingsResponse: Protos.PersistentSettingsResponse
    ) {

        Timber.d("syncGeneralSettings")

        persistentSettingsInfo.generalSettingSuppression = persistentSettingsResponse.generalNotificationSetting.number
        persistentSettingsInfo.isSmsReminderDisabled = persistentSettingsResponse.smsReminderDisabled
        persistentSettingsInfo.lastSeenDisabled = persistentSettingsResponse.lastSeenDisabled
        persistentSettingsInfo.anonymousReportingDisabled = persistentSettingsResponse.anonymousReportingDisabled
        persistentSettingsInfo.upsellConsentDisabled = persistentSettingsResponse.upsellConsentDisabled
        persistentSettingsInfo.consentAnswered = persistentSettingsResponse.consentAnswered
        persistentSettingsInfo.readReceiptsDisabled = persistentSettingsResponse.readReceiptsDisabled
        persistentSettingsInfo.pushPreviewEnabled = persistentSettingsResponse.pushPreviewEnabled
        persistentSettingsInfo.unavailability = persistentSettingsResponse.unavailability.convertTo()

        try {

            // The listener is detached while the server values are written back, so these writes
            // do not flow into onSharedPreferenceChanged and schedule another upload; the finally
            // block reattaches it even if an edit call throws.
            deactivateSharedPrefChangeListener()

            sharedPreferences.edit().run {
                putBoolean("privacy_last_seen_online", !persistentSettingsInfo.lastSeenDisabled)
                putBoolean("privacy_crash_reporting", !persistentSettingsInfo.anonymousReportingDisabled)
                putBoolean("privacy_read_receipts", !persistentSettingsInfo.readReceiptsDisabled)
                putBoolean("privacy_upsell_consent", !persistentSettingsInfo.upsellConsentDisabled)
                putBoolean("privacy_consent_answered", persistentSettingsInfo.consentAnswered)
                putBoolean("strict_privacy", !persistentSettingsInfo.pushPreviewEnabled)
                putBoolean("notifications_sms_reminder", !persistentSettingsInfo.isSmsReminderDisabled)

                // From Android O onward the new-message preference is not written from the server
                // value, matching updateGeneralSettings, which always sends NONE on those
                // versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    putBoolean("notifications_new_message", persistentSettingsInfo.generalSettingSuppression == SuppressionType.NONE_VALUE)
                }
                apply()
            }
        } finally {
            activateSharedPrefChangeListener()
        }
    }

    private fun deactivateSharedPrefChangeListener() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    private fun activateSharedPrefChangeListener() {
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Every save stamps the current schema version. dirty = true marks local changes still waiting
     * for the server; syncing paths pass false after the server reply has been merged.
     */
    private fun savePersistentSettingsLocally(persistentSettingsInfo: PersistentSettingsInfo, dirty: Boolean) {

        persistentSettingsInfo.settingsVersion = PERSISTENT_SETTINGS_VERSION
        persistentSettingsInfo.isDirty = dirty

        val content = Gson().toJson(persistentSettingsInfo)

        dataStorage.store(content)

        notifyPersistentSettingsUpdated(persistentSettingsInfo)
    }

    private fun getService() : PersistentSettingsService {
        return clientServiceFactory.getService(PersistentSettingsService::class.java)
    }

    fun getMutedConversationIds(): LongArray {

        return getPersistentSettingsInfo().getMutedConversationIds(client.nowCorrectedTs)
    }

    fun getKeptConversationIds(): LongArray {

        return getPersistentSettingsInfo().getKeptConversationIds()
    }

    fun getMutedUntil(conversationId: Long): Long? {

        val muteSettingInfo = getPersistentSettingsInfo().getMuteSetting(conversationId)

        if (muteSettingInfo != null && muteSettingInfo.isMuted(client.nowCorrectedTs)) {
            return muteSettingInfo.validUntil
        }

        return null
    }

    suspend fun setUnavailability(unavailabilitySetting: UnavailabilitySetting) {

        val deviceUnavailabilitySetting = ContactsProto.UnavailabilitySetting.newBuilder().apply {

            startTime = unavailabilitySetting.startTime
            endTime = unavailabilitySetting.endTime
            custom = unavailabilitySetting.custom
            message = unavailabilitySetting.message

        }.build()

        getService().setUnavailabilitySettings(deviceUnavailabilitySetting)
    }

    suspend fun resetUnavailability() = getService().deleteUnavailabilitySettings()

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {

        Timber.d("onSharedPreferenceChanged() called...key changed: ${key}, isRegistered: ${client.isRegistered}")

        // Preference changes before registration are neither saved to settings info nor sent.
        if (!client.isRegistered)
            return

        key?.also {

            if (it in ACTIONABLE_PREFERENCES) {

                val persistentSettingsInfo = getPersistentSettingsInfo()

                when (it) {

                    "privacy_read_receipts" -> {
                        persistentSettingsInfo.readReceiptsDisabled = !sharedPreferences.getBoolean(it, true)
                        onGeneralSettingsChanged(persistentSettingsInfo, it)
                    }

                    "privacy_last_seen_online" -> {
                        // The defaults here differ per key, false for last seen and crash
                        // reporting and true for the rest, and apply only when the key has no
                        // stored value.
                        persistentSettingsInfo.lastSeenDisabled = !sharedPreferences.getBoolean(it, false)
                        onGeneralSettingsChanged(persistentSettingsInfo, it)
                    }

                    "notifications_new_message" -> {
                        persistentSettingsInfo.generalSettingSuppression = if (sharedPreferences.getBoolean(it, true))
                            SuppressionType.NONE_VALUE else SuppressionType.SUPPRESS_VALUE
                        onGeneralSettingsChanged(persistentSettingsInfo, it)
                    }

                    "notifications_sms_reminder" -> {
                        persistentSettingsInfo.isSmsReminderDisabled = !sharedPreferences.getBoolean(it, true)
                        onGeneralSettingsChanged(persistentSettingsInfo, it)
                    }

                    "notifications_new_contacts" -> {
                        persistentSettingsInfo.newContactsNotificationDisabled = !sharedPreferences.getBoolean(it, true)
                        onGeneralSettingsChanged(persistentSettingsInfo, it)
                    }

                    "privacy_upsell_consent" -> {
                        // Changing the upsell consent switch also counts as answering the consent
                        // question.
                        persistentSettingsInfo.consentAnswered = true
                        persistentSettingsInfo.upsellConsentDisabled = !sharedPreferences.getBoolean(it, true)
                        onGeneralSettingsChanged(persistentSettingsInfo, it)
                    }

                    "strict_privacy" -> {
                        // The stored flag is strict privacy, so push preview is its inverse.
                        persistentSettingsInfo.pushPreviewEnabled = !sharedPreferences.getBoolean(it, true)
                        onGeneralSettingsChanged(persistentSettingsInfo, it)
                    }

                    "privacy_crash_reporting" -> {
                        persistentSettingsInfo.anonymousReportingDisabled = !sharedPreferences.getBoolean(it, false)
                        onGeneralSettingsChanged(persistentSettingsInfo, it)
                    }

                    "privacy_consent_answered" -> {
                        persistentSettingsInfo.consentAnswered = sharedPreferences.getBoolean("privacy_consent_answered", true)
                        onGeneralSettingsChanged(persistentSettingsInfo, it)
                    }
                }
            }
        }
    }

    fun isSyncRequired(): Boolean {
        // With no stored value a sync is treated as required.
        return sharedPreferences.getBoolean("persistent_settings:sync_required", true)
    }

    private fun onGeneralSettingsChanged(
        persistentSettingsInfo: PersistentSettingsInfo,
        key: String?
    ) {
        Timber.d("onGeneralSettingsChanged called for key: $key")

        // Each change is saved as dirty before the upload is scheduled, so the worker sends the
        // updated values.
        savePersistentSettingsLocally(persistentSettingsInfo, true)

        scheduleGeneralPersistentSettingsUpdate()
    }
}
