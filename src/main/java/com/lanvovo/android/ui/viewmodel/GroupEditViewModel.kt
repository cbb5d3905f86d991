/*
 * Tracks a confirmation event, stores a snapshot of selected contact ids, and counts selected
 * contacts whose verification status requires confirmation before access. It also reports whether
 * a feature flag enables the bottom sheet.
 */
package com.lanvovo.android.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.settings.model.FeatureKey
import com.lanvovo.android.settings.repository.FeaturesRepository
import com.lanvovo.android.ui.util.shouldConfirmBeforeAccess
import com.lanvovo.android.util.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GroupEditViewModel @Inject constructor(
    state: SavedStateHandle,
    private val contactRepository: ContactRepository,
    private val featuresRepository: FeaturesRepository
) : ViewModel() {

    /**
     * Starts as Event(false), and confirmed replaces it with Event(true).
     */
    private val _confirmEvent = MutableStateFlow(Event(false))
    val confirmEvent: StateFlow<Event<Boolean>> = _confirmEvent.asStateFlow()

    fun confirmed() {
        _confirmEvent.value = Event(true)
    }

    /**
     * Ids are converted to Long, and ids with no stored contact are not counted.
     */
    fun countNotYetVerified(selectedContacts: Set<Number>): Int {
        return selectedContacts.count {
            val contact = contactRepository.findById(it.toLong())
            contact?.verificationStatus?.shouldConfirmBeforeAccess() == true
        }
    }

    /**
     * Stores the set of selected contacts
     */
    private val storedSelectedContacts = mutableSetOf<Long>()

    fun storeSelectedContacts(selectedContacts: Set<Long>) {
        storedSelectedContacts.clear()
        storedSelectedContacts.addAll(selectedContacts)
    }

    fun getStoredSelectedContacts(): Set<Long> {
        // Returns a copy, so callers cannot change the stored set.
        return storedSelectedContacts.toSet()
    }

    fun shouldShowBottomSheet() = featuresRepository.isFeatureEnabled(
        FeatureKey.EXP_040_KYC_CHATS_ABTEST
    )
}
