/*
 * Saves the confirmed privacy toggles as one SharedPreferences boolean per item key, in a single
 * editor batch. The same batch also marks "privacy_consent_answered" as true. The upsell item also
 * logs a SETTING_CHANGE analytics event.
 */
package com.lanvovo.android.privacysettings

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.lanvovo.android.model.FixedValue
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import javax.inject.Inject
import timber.log.Timber

class PrivacySettingsDialogViewModel @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val persistentSettingsRepository: PersistentSettingsRepository
) : ViewModel() {

    fun confirmAllPrivacySettings(
        context: Context,
        updatedSettings: List<FixedValue>,
        analyticsContext: String
    ) {
        Timber.d("confirmAllPrivacySettings: updatedSettings: $updatedSettings")
        // One editor gathers every put, so all the values are applied together by the single
        // apply() at the end.
        with(sharedPreferences.edit()) {
            updatedSettings.forEach { updatedSetting ->
                putBoolean(updatedSetting.key, updatedSetting.isSelected)
                if (updatedSetting.key == "privacy_upsell_consent") {
                    // Runs inside the loop, so the event is sent before apply() stores the values.
                    sendUpsellConsentAnalytics(context, updatedSetting.isSelected, analyticsContext)
                }
            }
            // Written even when updatedSettings is empty, so confirming always counts as
            // answering.
            putBoolean("privacy_consent_answered", true)
            // apply() updates the in-memory values at once and writes them to disk in the
            // background, without reporting failure.
            apply()
        }
    }

    fun sendUpsellConsentAnalytics(context: Context, isUpsellConsentGiven: Boolean, analyticsContext: String) {
        AnalyticsProtos.Analytics.UserAnalytic.Type.SETTING_CHANGE.logEvent(
            context,
            analyticsContext,
            if (isUpsellConsentGiven) 1L else 0L,
            stringParam = "upsell_consent"
        )
    }
}
