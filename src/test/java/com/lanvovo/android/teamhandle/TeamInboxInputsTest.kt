/*
 * Checks InputsValidationHelper.validateCreateInboxInputs against three UI states built from one
 * filled form, mapping each state to its result.
 */
package com.lanvovo.android.teamhandle

import com.lanvovo.android.teamhandle.helpers.InputsValidationHelper
import com.lanvovo.android.teamhandle.ui.CreateTeamInboxUiState
import com.lanvovo.android.teamhandle.ui.compose.CreateInboxUIState
import com.lanvovo.android.teamhandle.ui.compose.InboxInputValue
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import org.junit.Assert.assertEquals
import org.junit.Test

class TeamInboxInputsTest {

    // A team inbox's creation request goes out only with a name, a location, a description and at
    // least one member; a blank field or no member stops it.
    @Test
    fun creationNeedsNameLocationDescriptionAndAMember() {
        val helper = InputsValidationHelper()
        // A form with name, location and description set; members are given per state.
        val filled = CreateInboxUIState.Active(inboxName = InboxInputValue("Cardio"),
            inboxLocation = InboxInputValue("Utrecht"), inboxDescription = InboxInputValue("Heart team"))
        // One contact, id 2, serves as the member.
        val members = listOf(Contact.newBuilder().setContactId(2).build())
        // Results in order: complete form true, no members given false, a location of a single
        // space false, so whitespace alone counts as blank.
        assertEquals(listOf(true, false, false), listOf(
            CreateTeamInboxUiState(createInboxUIState = filled, selectedMembers = members),
            CreateTeamInboxUiState(createInboxUIState = filled),
            CreateTeamInboxUiState(createInboxUIState = filled.copy(inboxLocation = InboxInputValue(" ")), selectedMembers = members)
        ).map { helper.validateCreateInboxInputs(it) })
    }
}
