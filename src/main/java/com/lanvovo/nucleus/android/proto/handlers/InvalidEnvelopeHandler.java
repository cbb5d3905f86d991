/*
 * Stores and announces a generic invalid-message entry for an envelope that could not be
 * processed. The entry reuses the envelope's msgId, timestamp, sender and topic with the
 * invalid_message text and message type 500. The write and the event post both happen inside one
 * transaction.
 */
package com.lanvovo.nucleus.android.proto.handlers;

import android.content.Context;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.persistence.db.dao.ConversationDao;
import com.lanvovo.nucleus.android.proto.util.LanvovoProtocolUtils;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.EventBus;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

public class InvalidEnvelopeHandler extends MessageEnvelopeHandler {

    @Inject
    public InvalidEnvelopeHandler(final Context context,
                                  final EventBus eventBus) {
        super(context, eventBus);
    }

    @Override
    public void handleMessage(final Protos.Envelope env,
                              final Integer messageType,
                              final Source source) {
        final SQLiteDatabase db = getClient().getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();

        try {
            final long chatUserId = LanvovoProtocolUtils.getEnvelopeChatContactId(getUserId(), env);
            // Only the title and parts of this built message are stored.
            final Protos.ContentMessage msg = LanvovoProtocolUtils.createTextContentMessage(getContext().getString(R.string.invalid_message));
            int state = 0;
            // Same state rule as ContentEnvelopeHandler: topic envelopes (type 3) get 2 from
            // conversation history and 1 from any other source, and other types keep 0.
            if (env.type == 3) {
                state = source == Source.FROM_CONVERSATION_HISTORY ? 2 : 1;
            }

            ConversationDao conversationDao = getConversationDao();

            Message message = conversationDao.persistMessage(db,
                    env.msgId,
                    env.ts,
                    chatUserId,
                    env.senderId,
                    env.topicId,
                    msg.title,
                    msg.parts,
                    500,
                    env.mentions,
                    env.quotedMessage,
                    env.notification != null ? env.notification.importance : 0,
                    state,
                    source);

            // The event is posted before the transaction is marked successful; if persistMessage
            // throws, the transaction ends unsuccessfully and the exception propagates with no
            // event.
            notifyMessageEvent(env, message, source);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Logged only when the transaction has ended without an exception.
        Timber.d("Inserted invalid error msg");
    }
}
