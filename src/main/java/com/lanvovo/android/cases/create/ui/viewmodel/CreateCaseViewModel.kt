/*
 * Holds the state behind the create-case screen. The template comes from saved state under
 * "create_case_template", or the default when that entry is absent, and the topic list is
 * extracted from it once at construction. A per-user SharedPreferences flag records whether the
 * minimum-attachments tooltip has been shown. wasTooltipShown and markTooltipAsShown share one
 * key, so a flag written by one is read by the other.
 */
package com.lanvovo.android.cases.create.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.cases.data.mapper.extractCreateCaseTopics
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.CreateCaseTopic
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.android.util.getLanvovoUserId
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreateCaseViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Public mutable flag that lives as long as this ViewModel; nothing in this class reads or
     * sets it.
     */
    var createCaseStartEventLogged = false

    val createCaseTemplate =
        state.get<CreateCaseTemplate>("create_case_template") ?: CreateCaseTemplate.default
    val caseTopicsList: Array<CreateCaseTopic> = createCaseTemplate.extractCreateCaseTopics()

    /**
     * Declared var because init appends the user id to this prefix.
     */
    private var tooltipShownPrefKey = "PREF_CREATE_CASE_MIN_ATTACHMENTS_TOOLTIP_SHOWN_CONTACT_ID_"

    init {
        // The key is completed with the current user's id so the tooltip state is kept per user
        viewModelScope.launch {
            tooltipShownPrefKey += sharedPreferences.getLanvovoUserId()
        }
    }

    fun wasTooltipShown(): Boolean {
        // An absent key reads as false, so a user with no stored flag counts as not having seen
        // the tooltip.
        return sharedPreferences.getBoolean(tooltipShownPrefKey, false)
    }

    fun markTooltipAsShown() {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean(tooltipShownPrefKey, true).apply()
    }
}
