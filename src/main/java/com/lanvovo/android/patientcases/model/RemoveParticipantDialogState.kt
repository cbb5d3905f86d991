/*
 * Pairs the contact id with the onRemove action of a removal dialog.
 */
package com.lanvovo.android.patientcases.model

data class RemoveParticipantDialogState(val contactId: Long, val onRemove: () -> Unit)
