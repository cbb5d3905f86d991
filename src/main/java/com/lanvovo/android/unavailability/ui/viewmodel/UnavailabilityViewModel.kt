/*
 * Backs the unavailability editor. A validated custom period becomes the setting being edited, and
 * a custom message is copied into that setting, or kept for the next one when none exists. Saving
 * and resetting each send the change and then resync the settings, returned as LiveData built with
 * resourceFlow. cachedPersistentSettings follows the stored settings. The default message and
 * options are read from the latest bootstrap on every access, so they are null or empty until a
 * bootstrap exists.
 */
package com.lanvovo.android.unavailability.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.unavailability.data.model.UnavailabilityOption
import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.resourceFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The unavailability being edited ([unavailabilitySetting], null for none) and the stored one; the
 * default message and quick options come from the latest bootstrap.
 */
@HiltViewModel
class UnavailabilityViewModel @Inject constructor(
    private val accountControl: AccountControl,
    profileRepository: ProfileRepository,
    private val persistentSettingsRepository: PersistentSettingsRepository
) : ViewModel() {

    enum class DateTimeValidationResponse { VALIDATION_SUCCESS, VALIDATION_ERROR, DATE_TIME_PARSE_ERROR }

    val cachedPersistentSettings = persistentSettingsRepository.persistentSettingsInfoFlow.asLiveData()
    val unavailabilityStatusSavingMessage = MutableLiveData<Event<String>>()
    var unavailabilitySetting: UnavailabilitySetting? = null
    var retrievedUnavailabilitySetting: UnavailabilitySetting? = null
    /**
     * Kept separately, so a message typed before any period is chosen is still used when a custom
     * period is validated.
     */
    private var customMessage = ""

    /**
     * An empty bootstrap message counts as none.
     */
    val unavailabilityDefaultMessage get() = accountControl.latestBootstrapResponse?.unavailabilityDefaultMessage?.ifEmpty { null }
    val unavailabilityOptions get() = accountControl.latestBootstrapResponse?.unavailabilityDefaultOptionsList.orEmpty()
        .map { UnavailabilityOption(it.label, it.valueMs, false) }
    val isUserAvailable get() = persistentSettingsRepository.isUserAvailable()
    val isUnavailabilityPlannedInTheFuture get() = persistentSettingsRepository.isUnavailabilityPlannedInTheFuture()

    fun setUnavailabilityCustomMessage(message: String) {
        customMessage = message
        unavailabilitySetting = unavailabilitySetting?.copy(message = message)
    }

    /** A valid custom period (parsed, ending after its start and after now) becomes the one edited. */
    fun validateCustomUnavailabilitySettings(start: Long, end: Long, now: Long) = when {
        // A zero start or end is reported as a parse error before any ordering check.
        start == 0L || end == 0L -> DateTimeValidationResponse.DATE_TIME_PARSE_ERROR
        // Example: start 1000 with end 1000 fails; start 1000 with end 5000 fails when now is
        // 6000.
        end <= start || end <= now -> DateTimeValidationResponse.VALIDATION_ERROR
        else -> DateTimeValidationResponse.VALIDATION_SUCCESS
            .also { unavailabilitySetting = UnavailabilitySetting(start, end, customMessage, true) }
    }

    /** Sends the edited unavailability, then reloads the stored settings; null when none is edited. */
    fun setUnavailability() = unavailabilitySetting?.let {
        // When no setting is being edited, nothing is sent and the caller gets null.
        resourceFlow {
            persistentSettingsRepository.setUnavailability(it)
            // The resync follows the write so that the cached settings pick it up.
            persistentSettingsRepository.resyncPersistentSettings()
        }.asLiveData()
    }

    fun resetUnavailability() = resourceFlow {
        persistentSettingsRepository.resetUnavailability()
        // Reset is also followed by a resync.
        persistentSettingsRepository.resyncPersistentSettings()
    }.asLiveData()
}
