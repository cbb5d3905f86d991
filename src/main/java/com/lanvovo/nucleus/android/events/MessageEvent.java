/*
 * Event about one message or a batch of them. The affected message is identified either by the
 * Message it carries or by explicit sender, contact and topic ids. A mutable mentioned flag is set
 * fluently. Equality and hashing combine the base event's fields with these ids and the flag.
 */
package com.lanvovo.nucleus.android.events;

import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.android.events.BaseEvent;

public class MessageEvent extends BaseEvent<MessageEvent.Type, Message> {

	public enum Type {
		MESSAGE_RECEIVED, MESSAGE_UPDATED, MESSAGE_UPLOAD_FAILED, MESSAGES_UPDATED, MESSAGES_DELETED, MESSAGE_READ, PENDING_MESSAGE_PROGRESS_CHANGED
	}

	public final Long senderId, contactId;
	public final Integer topicId;
	public boolean mentioned;

	/**
	 * Has no message and all ids null, for events not tied to a single message.
	 */
	public MessageEvent(Type type) {
		this(type, null, null, null);
	}

	/**
	 * Copies the ids from the message so listeners can filter by contact or topic without reading
	 * the payload. A null message leaves all three ids null.
	 */
	public MessageEvent(Type type, Message message) {
		super(type, message);
		senderId = message != null ? message.getSenderId() : null;
		contactId = message != null ? message.getContactId() : null;
		topicId = message != null ? message.getTopicId() : null;
	}

	/**
	 * Leaves the base event without data, so the ids alone identify the chat that changed.
	 */
	public MessageEvent(Type type, Long senderId, Long contactId, Integer topicId) {
		super(type, null);
		this.senderId = senderId;
		this.contactId = contactId;
		this.topicId = topicId;
	}

	/**
	 * Returns this so it can be chained straight after construction, as in new MessageEvent(type,
	 * message).setMentioned(true). Changing it later also changes equals and hashCode.
	 */
	public MessageEvent setMentioned(boolean mentioned) {
		this.mentioned = mentioned;
		return this;
	}

	public Integer getTopicId() {
		return topicId;
	}

	public Long getContactId() {
		return contactId;
	}

	@Override
	public String toString() {
		return "MessageEvent{type=" + getType() +
				"senderId=" + senderId +
				", contactId=" + contactId +
				", topicId=" + topicId +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) return true;
		// Requires the exact class, so no subclass instance ever equals a MessageEvent.
		if(o == null || MessageEvent.class != o.getClass()) return false;
		if(!super.equals(o)) return false;

		MessageEvent that = (MessageEvent) o;

		if(mentioned != that.mentioned) return false;
		if(senderId != null ? !senderId.equals(that.senderId) : that.senderId != null) return false;
		if(contactId != null ? !contactId.equals(that.contactId) : that.contactId != null) return false;
		return topicId != null ? topicId.equals(that.topicId) : that.topicId == null;
	}

	@Override
	public int hashCode() {
		// Mixes in the same fields that equals compares, so equal events always have equal hashes.
		int result = super.hashCode();
		result = 31 * result + (senderId != null ? senderId.hashCode() : 0);
		result = 31 * result + (contactId != null ? contactId.hashCode() : 0);
		result = 31 * result + (topicId != null ? topicId.hashCode() : 0);
		result = 31 * result + (mentioned ? 1 : 0);
		return result;
	}

	public MessageEvent setNotification(Protos.Envelope.Notification notification) {
		return this;
	}
}
