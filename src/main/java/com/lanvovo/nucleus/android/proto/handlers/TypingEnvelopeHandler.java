/*
 * Handles a typing-indicator envelope. It extends the indicator for the envelope's sender in the
 * derived chat, scoped to a topic when one is given and stamped with env.ts, then posts
 * TYPING_INDICATOR_RECEIVED.
 */
package com.lanvovo.nucleus.android.proto.handlers;

import android.content.Context;

import com.lanvovo.nucleus.android.events.ConversationEvent;
import com.lanvovo.nucleus.android.proto.util.LanvovoProtocolUtils;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TypingEnvelopeHandler extends BaseEnvelopeHandler {

    public final EventBus eventBus;

    @Inject
    public TypingEnvelopeHandler(final Context context,
                                 final EventBus eventBus) {
        super(context);
        this.eventBus = eventBus;
    }

    @Override
    public void handle(final Protos.Envelope env) {
        final long chatContactId = LanvovoProtocolUtils.getEnvelopeChatContactId(getUserId(), env);
        // Topic ids of 0 or below mean no topic and become null; for example, topicId 5 is passed
        // as 5 and topicId 0 as null.
        final Integer topicId = env.topicId > 0 ? Integer.valueOf(env.topicId) : null;
        getClient().getConversationControl().extendTypingIndicator(chatContactId, env.senderId, topicId, env.ts);
        // Posted every time, after the conversation control call returns.
        eventBus.post(new ConversationEvent(ConversationEvent.Type.TYPING_INDICATOR_RECEIVED));
    }
}
