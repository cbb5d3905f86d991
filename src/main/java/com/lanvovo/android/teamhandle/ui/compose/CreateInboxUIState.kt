/*
 * Models the create-inbox screen as either an Error with an optional message or an Active form
 * with inbox fields, avatar bytes, toggles and associations. Every Active field has a default, so
 * Active() builds an empty form.
 */
package com.lanvovo.android.teamhandle.ui.compose

sealed class CreateInboxUIState {
    data class Error(val msg: String?) : CreateInboxUIState()
    data class Active(
        val organisationName: String = "[Organisation Name]",
        val profileAvatar: ByteArray? = null,
        val inboxName: InboxInputValue = InboxInputValue(),
        val inboxLocation: InboxInputValue = InboxInputValue(),
        val inboxDescription: InboxInputValue = InboxInputValue(),
        var membersCountError: Int? = null,
        val teleExpertise: Boolean = false,
        val thirdPartyVisibility: Boolean = false,
        val associations: List<*> = emptyList<Any>()
    ) : CreateInboxUIState()

}
