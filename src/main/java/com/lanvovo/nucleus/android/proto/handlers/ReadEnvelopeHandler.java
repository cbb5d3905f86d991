/*
 * Handles a read-receipt envelope. It marks the message named by env.msgId as read locally in the
 * chat derived from the envelope, then posts MESSAGE_READ.
 */
package com.lanvovo.nucleus.android.proto.handlers;

import android.content.Context;

import com.lanvovo.nucleus.android.events.MessageEvent;
import com.lanvovo.nucleus.android.proto.util.LanvovoProtocolUtils;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReadEnvelopeHandler extends BaseEnvelopeHandler {

    public final EventBus eventBus;

    @Inject
    public ReadEnvelopeHandler(final Context context,
                               final EventBus eventBus) {
        super(context);
        this.eventBus = eventBus;
    }

    @Override
    public void handle(final Protos.Envelope env) {
        // The chat id comes from the current user and the envelope, the same way the message
        // handlers derive it.
        long userId = LanvovoProtocolUtils.getEnvelopeChatContactId(getUserId(), env);
        // The third argument -1L is passed unchanged to the conversation control.
        getClient().getConversationControl().markMessageAsReadLocally(userId, env.msgId, -1L);
        eventBus.post(new MessageEvent(MessageEvent.Type.MESSAGE_READ));
    }
}
