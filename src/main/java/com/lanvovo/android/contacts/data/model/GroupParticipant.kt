/*
 * Links a participant to a group together with that participant's status.
 */
package com.lanvovo.android.contacts.data.model

import com.lanvovo.android.model.GroupParticipantStatus

data class GroupParticipant(
    val groupId: Long,
    val participantId: Long,
    val groupParticipantStatus: GroupParticipantStatus
)
