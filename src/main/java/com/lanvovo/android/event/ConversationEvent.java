/*
 * Conversation event whose payload is an untyped Object, so each receiver must cast the data
 * according to the event type.
 */
package com.lanvovo.android.event;

public class ConversationEvent extends BaseEvent<ConversationEvent.Type, Object> {
    public enum Type {
        MESSAGES_LOADED, MESSAGES_LOAD_FAILED, CURRENT_CHAT_CHANGED, TYPING_INDICATOR_RECEIVED, CONVERSATION_DELETED
    }

    public ConversationEvent(Type type) {
        super(type);
    }

    public ConversationEvent(Type type, Object data) {
        super(type, data);
    }
}
