/*
 * Mirrors a fixed set of SharedPreferences keys into one observable settings state and writes
 * changes back to the same preferences. Each key is watched by a cold flow that sends the current
 * value, then sends again whenever that key changes. The init block starts one collector per key,
 * so a write through updatePreference comes back as a uiState change. One-off UI events, namely
 * toast messages and navigation targets, go out on separate shared flows, and a bootstrap flow
 * from the repository is exposed as a state flow.
 */
package com.lanvovo.android.settings.ui.viewmodel

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.settings.ui.SettingsActivity
import com.lanvovo.android.ui.util.AlertMessageEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val securityRepository: SecurityRepository,
    private val lanvovoRepository: LanvovoRepository
) : ViewModel() {
    /**
     * Holds every setting in one immutable object. Each update reads the current value and
     * replaces it with a copy in which one field is changed.
     */
    private val _uiState = MutableStateFlow(SettingsUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _toastMessageFlow = MutableSharedFlow<AlertMessageEvent>()
    val toastMessageFlow: SharedFlow<AlertMessageEvent> = _toastMessageFlow
    private val _navigationEvent = MutableSharedFlow<SettingsActivity.SettingsDestinations>()
    internal val navigationEvent = _navigationEvent.asSharedFlow()

    /**
     * Is null until the repository first emits. The upstream is collected only while the UI
     * subscribes, and it stops as soon as the last subscriber leaves, though the last value is
     * kept.
     */
    val bootstrapResponseFlow = lanvovoRepository.bootstrapFlow.stateIn(
        initialValue = null,
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
    )

    /**
     * Starts the collectors at creation, so uiState holds stored values once each flow's first
     * read arrives.
     */
    init {
        setupSettingsCollectors()
    }

    /**
     * Each key needs its own child coroutine because a collect here never returns. Sequential
     * collects would stall on the first key. All of them end when viewModelScope is cancelled.
     */
    fun setupSettingsCollectors() {
        viewModelScope.launch {
            launch {
                // Reads the key as an Int; -1 is reported whenever no value is stored.
                sharedPreferences.getPreferenceFlow("PREF_NIGHT_MODE", -1, SharedPreferences::getInt)
                    .collect { prefValue ->
                        _uiState.value = _uiState.value.copy(nightMode = prefValue)
                    }
            }
            launch {
                sharedPreferences.getPreferenceFlow("strict_privacy", true, SharedPreferences::getBoolean)
                    .collect { prefValue ->
                        _uiState.value = _uiState.value.copy(strictPrivacy = prefValue)
                    }
            }
            launch {
                sharedPreferences.getPreferenceFlow("notifications_new_contacts", true, SharedPreferences::getBoolean)
                    .collect { prefValue ->
                        _uiState.value = _uiState.value.copy(notificationsNewContacts = prefValue)
                    }
            }
            launch {
                sharedPreferences.getPreferenceFlow("notifications_new_message", true, SharedPreferences::getBoolean)
                    .collect { prefValue ->
                        _uiState.value = _uiState.value.copy(notificationsNewMessage = prefValue)
                    }
            }
            launch {
                sharedPreferences.getPreferenceFlow("notifications_new_message_vibrate", true, SharedPreferences::getBoolean)
                    .collect { prefValue ->
                        _uiState.value = _uiState.value.copy(notificationsNewMessageVibrate = prefValue)
                    }
            }
            launch {
                sharedPreferences.getPreferenceFlow("notifications_sms_reminder", true, SharedPreferences::getBoolean)
                    .collect { prefValue ->
                        _uiState.value = _uiState.value.copy(notificationsSmsReminder = prefValue)
                    }
            }
            launch {
                // The default is null, so the state holds null while no ringtone is stored.
                sharedPreferences.getPreferenceFlow("notifications_new_message_ringtone", null, SharedPreferences::getString)
                    .collect { prefValue ->
                        _uiState.value = _uiState.value.copy(notificationsNewMessageRingtone = prefValue)
                    }
            }
            launch {
                sharedPreferences.getPreferenceFlow("privacy_crash_reporting", false, SharedPreferences::getBoolean)
                    .collect { prefValue ->
                        _uiState.value = _uiState.value.copy(privacyCrashReporting = prefValue)
                    }
            }
            launch {
                sharedPreferences.getPreferenceFlow("privacy_last_seen_online", false, SharedPreferences::getBoolean)
                    .collect { prefValue ->
                        _uiState.value = _uiState.value.copy(privacyLastSeenOnline = prefValue)
                    }
            }
            launch {
                sharedPreferences.getPreferenceFlow("privacy_read_receipts", true, SharedPreferences::getBoolean)
                    .collect { prefValue ->
                        _uiState.value = _uiState.value.copy(privacyReadReceipts = prefValue)
                    }
            }
            launch {
                sharedPreferences.getPreferenceFlow("privacy_upsell_consent", true, SharedPreferences::getBoolean)
                    .collect { prefValue ->
                        _uiState.value = _uiState.value.copy(privacyUpsellConsent = prefValue)
                    }
            }
        }
    }

    /**
     * The getter is applied with the caller's default, so every emission follows the same
     * missing-key rule. The value type must match what was stored under the key, or the getter
     * throws when it reads.
     */
    fun <T> SharedPreferences.getPreferenceFlow(
        key: String,
        defaultValue: T,
        getter: SharedPreferences.(String, T) -> T
    ): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) {
                // Uses trySend because the listener callback cannot suspend.
                trySend(getter(key, defaultValue))
            }
        }
        // Registers before the first read, so a change made between reading and registering still
        // produces an emission.
        registerOnSharedPreferenceChangeListener(listener)
        trySend(getter(key, defaultValue))
        // Keeps the flow open until its collector is cancelled. This block also holds the
        // reference to the listener until it is removed.
        awaitClose {
            unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    /**
     * Launched because emit suspends while collectors are still receiving.
     */
    internal fun emitToastMessage(stringResId: Int) {
        viewModelScope.launch {
            _toastMessageFlow.emit(AlertMessageEvent(stringResId))
        }
    }

    internal fun navigateTo(destination: SettingsActivity.SettingsDestinations) {
        viewModelScope.launch {
            _navigationEvent.emit(destination)
        }
    }

    /**
     * Changes only in-memory state and is not written to preferences.
     */
    internal fun updateShowHideMessagesBlockedWarning(showHideMessagesBlockedWarning: Boolean) {
        _uiState.value = _uiState.value.copy(showHideMessagesBlockedWarning = showHideMessagesBlockedWarning)
    }

    internal fun updateShowHideMessagesWarning(showHideMessagesWarning: Boolean) {
        _uiState.value = _uiState.value.copy(showHideMessagesWarning = showHideMessagesWarning)
    }

    internal fun canDisableNotificationTextReplaced(): Boolean {
        return securityRepository.canDisableNotificationTextReplaced()
    }

    /**
     * Reads once at call time with false as the default, unlike the flow-backed settings.
     */
    internal fun getPreferenceNotificationsWarning(): Boolean {
        return sharedPreferences.getBoolean("PREF_NOTIFICATIONS_WARNING_SHOWN", false)
    }

    /**
     * The write runs through the androidx edit block, which applies the change asynchronously. The
     * change listener then updates the matching state field, so updatePreference("strict_privacy",
     * false) ends with strictPrivacy false. Null, or any type not listed, reaches the else branch
     * and throws.
     */
    internal fun updatePreference(key: String, value: Any?) {
        sharedPreferences.edit {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                else -> throw IllegalArgumentException("Unsupported type.")
            }
        }
    }
}
