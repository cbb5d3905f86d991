/*
 * Forwards the envelope's message id and its resolved chat contact id to the chat repository's
 * read handling, passing -1 as the third argument.
 */
package com.lanvovo.android.protocol.handlers

import android.content.Context
import com.lanvovo.android.protocol.data.model.getEnvelopeChatContactId
import com.lanvovo.protocol.Protos
import javax.inject.Inject

open class  ReadEnvelopeHandler @Inject constructor(context: Context) : BaseEnvelopeHandler(context) {

    override suspend fun handle(envelope: Protos.Envelope, extra: Int?) {
        val chatContactId = envelope.getEnvelopeChatContactId(userId)
        hiltEntryPoint.chatRepository().onReadEnvelope(chatContactId, envelope.msgId,
                -1)
    }
}
