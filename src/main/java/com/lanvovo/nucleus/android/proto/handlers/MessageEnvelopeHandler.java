/*
 * Serves as the shared base for handlers whose envelopes become stored conversation messages. The
 * generic handle entry point forwards to handleMessage with no message type and the DEFAULT
 * source, leaving subclasses to work out the type. notifyMessageEvent decides which event, if any,
 * follows a stored message. The base also exposes the conversation DAO and the contact control
 * taken from the dependency-injection entry point.
 */
package com.lanvovo.nucleus.android.proto.handlers;

import android.content.Context;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.events.MessageEvent;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.persistence.db.dao.ConversationDao;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.EventBus;

public abstract class MessageEnvelopeHandler extends BaseEnvelopeHandler {

    public final EventBus eventBus;

    public MessageEnvelopeHandler(final Context context, final EventBus eventBus) {
        super(context);
        this.eventBus = eventBus;
    }

    @Override
    final public void handle(final Protos.Envelope env) {
        // A null type makes ContentEnvelopeHandler derive the type from the envelope.
        handleMessage(env, null, Source.DEFAULT);
    }

    public abstract void handleMessage(final Protos.Envelope env,
                                       final Integer messageType,
                                       final Source source);

    // recovered and history messages are not announced
    public void notifyMessageEvent(final Protos.Envelope env,
                                   final Message message,
                                   final Source source) {
        if (source != Source.FROM_RECOVER &&
                source != Source.FROM_CONVERSATION_HISTORY &&
                source != Source.FROM_TOPIC_HISTORY) {
            // Only DEFAULT or a null source gets past the check above. An unread DEFAULT message
            // raises MESSAGE_RECEIVED, which carries whether the current user is mentioned and the
            // envelope's notification; a read message or a null source raises only
            // MESSAGES_UPDATED.
            if (source == Source.DEFAULT && message.getStatus() != Message.STATUS_READ) {
                boolean mentioned = ArrayUtils.contains(env.mentions, getClient().getUserId());
                MessageEvent event = new MessageEvent(MessageEvent.Type.MESSAGE_RECEIVED, message);
                event.setMentioned(mentioned);
                event.setNotification(env.notification);
                eventBus.post(event);
            } else {
                eventBus.post(new MessageEvent(MessageEvent.Type.MESSAGES_UPDATED));
            }
        }
    }

    /**
     * Tells where an envelope came from; the value decides the stored message state and which
     * event is posted.
     */
    public enum Source {
        DEFAULT,
        FROM_RECOVER,
        FROM_CONVERSATION_HISTORY,
        FROM_TOPIC_HISTORY
    }

    public ConversationDao getConversationDao() {
        return getHiltEntryPoint().conversationDao();
    }

    public ContactControl getContactControl() {
        return getHiltEntryPoint().contactControl();
    }
}
