/*
 * Holds which page of the older settings list is shown and emits it again whenever the page or a
 * stored setting changes, so observers rebuild the list from the current preferences rather than
 * from data carried in the event. Night mode is kept in shared preferences under PREF_NIGHT_MODE,
 * and analytics go out as SETTING_CHANGE events.
 */
package com.lanvovo.android.settings.ui.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanvovo.android.R
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The page of the older settings list ([mode], null for the main page); every change of page or
 * data emits the page again so the list is rebuilt.
 */
@HiltViewModel
class OldSettingsViewModel @Inject constructor(
    state: SavedStateHandle,
    private val sharedPreferences: SharedPreferences,
    private val lanvovoRepository: LanvovoRepository
) : ViewModel() {

    enum class Mode(val titleResId: Int) {
        DARK_MODE(R.string.settings_dark_mode_title),
        NOTIFICATIONS(R.string.settings_notifications_title),
        SECURITY(R.string.settings_security_title),
        PRIVACY(R.string.settings_privacy_title),
        GENERAL(R.string.settings_general_title)
    }

    private val _itemsLiveData = MutableLiveData<Mode?>()
    val itemsLiveData: LiveData<Mode?> = _itemsLiveData

    /**
     * Setting the page emits it even when the value is unchanged; like every LiveData value write
     * here, this must run on the main thread.
     */
    var mode: Mode? = null
        set(value) {
            field = value
            refreshData()
        }

    fun refreshData() {
        _itemsLiveData.value = mode
    }

    /**
     * Null until the repository's bootstrap flow has replayed a value.
     */
    val latestBootstrapResponse get() = lanvovoRepository.bootstrapFlow.replayCache.firstOrNull()

    /** The stored night mode; BaseApplication applies it when it changes. */
    val currentNightMode get() = sharedPreferences.getInt("PREF_NIGHT_MODE", AppCompatDelegate.MODE_NIGHT_NO)

    fun changeNightMode(nightMode: Int) {
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // refresh that follows already reads the new mode.
        sharedPreferences.edit().putInt("PREF_NIGHT_MODE", nightMode).apply()
        refreshData()
    }

    fun sendDarkModeSettingsChangedEvent(context: Context, value: Long) =
        SETTING_CHANGE.logEvent(context, "dark_mode", intParam = value)

    /** Logs the setting as 1 (on) or 0; inverted for settings stored as their opposite. */
    fun sendSettingsChangedEvent(context: Context, checked: Boolean, analyticsContext: String, setting: String, inverted: Boolean) =
        SETTING_CHANGE.logEvent(context, analyticsContext, intParam = if (checked != inverted) 1L else 0L, stringParam = setting)
}
