/*
 * Immutable snapshot of an inbox editing form: avatar bytes or a deletion flag, two text inputs
 * with errors, and close-dialog visibility.
 */
package com.lanvovo.android.teamhandle.ui.compose

data class EditInboxUIState(
    val avatarData: ByteArray? = null,
    val avatarWasDeleted: Boolean = false,
    val inboxName: InboxInputValue = InboxInputValue(),
    val inboxDescription: InboxInputValue = InboxInputValue(),
    val showCloseConfirmationDialog: Boolean = false
)
