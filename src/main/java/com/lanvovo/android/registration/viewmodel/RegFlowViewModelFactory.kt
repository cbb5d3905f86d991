/*
 * Creates the registration flow's RegFlowViewModel and seeds it from the persisted registration
 * info. The stored uuid goes into the constructor, and the remaining properties are copied onto
 * the new instance before it is returned.
 */
package com.lanvovo.android.registration.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.android.registration.repository.RegistrationRepository
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.util.copyPropsFrom
import com.lanvovo.android.util.logAndThrow
import timber.log.Timber
import javax.inject.Inject

class RegFlowViewModelFactory @Inject constructor(
        private val context: Context,
        private val sharedPreferences: SharedPreferences,
        private val registrationRepository: RegistrationRepository,
        private val persistentSettingsRepository: PersistentSettingsRepository,
        private val lanvovoRepository: LanvovoRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: every call builds a RegFlowViewModel and returns it through
     * an unchecked cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            registrationRepository.getPersistedRegUserInfo().let { persistedRegUserInfo ->
                RegFlowViewModel(
                        persistedRegUserInfo.uuid,
                        sharedPreferences,
                        registrationRepository,
                        persistentSettingsRepository,
                        lanvovoRepository
                ).also {
                    // Logs the restored registration info at debug level.
                    Timber.d("Restored RegUserInfo: $persistedRegUserInfo")
                    try {
                        // The copy runs after construction, and any exception it raises goes to
                        // logAndThrow along with a context message.
                        it.copyPropsFrom(persistedRegUserInfo)
                    } catch (e: Exception) {
                        e.logAndThrow("error passing info to the RegFlowViewModel")
                    }
                }
            } as T
}
