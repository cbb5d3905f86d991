/*
 * Checks the team inbox forms before they are submitted; a field passes only when its text is
 * neither null nor blank.
 */
package com.lanvovo.android.teamhandle.helpers

import com.lanvovo.android.teamhandle.ui.CreateTeamInboxUiState
import com.lanvovo.android.teamhandle.ui.compose.CreateInboxUIState
import com.lanvovo.android.teamhandle.ui.compose.EditInboxUIState
import com.lanvovo.android.teamhandle.ui.compose.InboxInputValue

/** A team inbox needs a name, a location, a description and at least one member. */
class InputsValidationHelper {
    fun validateInput(input: InboxInputValue) = !input.value.isNullOrBlank()

    fun validateSelectedMembers(members: List<*>) = members.isNotEmpty()

    fun validateCreateInboxInputs(state: CreateTeamInboxUiState): Boolean {
        // Any create state other than Active fails at once, before any field is looked at.
        val create = state.createInboxUIState as? CreateInboxUIState.Active ?: return false
        return validateInput(create.inboxName) && validateInput(create.inboxLocation) &&
            validateInput(create.inboxDescription) && validateSelectedMembers(state.selectedMembers)
    }

    /**
     * Editing checks only the name and the description; location and members are not required
     * here.
     */
    fun validateEditInboxInputs(state: EditInboxUIState) =
        validateInput(state.inboxName) && validateInput(state.inboxDescription)
}
