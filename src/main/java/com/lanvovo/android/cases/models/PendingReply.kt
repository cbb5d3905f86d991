/*
 * Holds one reply and its send status. Each construction gets a fresh msgId and the current time
 * as ts unless they are passed in. status is the only var, so it can change after creation.
 */
package com.lanvovo.android.cases.models

import com.lanvovo.android.cases.ui.util.generateRandomId
import com.lanvovo.protocol.nano.ContactsProto

data class PendingReply(val type: Type = Type.TEXT, val sender: ContactsProto.ContactInformation, val caseId: String,
                        val msgId: String = generateRandomId(), val ts: Long = System.currentTimeMillis(),
                        val content: String, val mentionsList: List<Long> = emptyList(), var status: Status = Status.IDLE) {
    enum class Status {
        IDLE, SENDING, ERROR, SUCCESS
    }

    enum class Type {
        TEXT, ATTACHMENT
    }
}
