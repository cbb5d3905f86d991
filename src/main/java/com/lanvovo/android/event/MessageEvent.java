/*
 * Message event built either from a Message, whose sender, contact and topic ids are copied out,
 * or from explicit ids with no message. The mentioned flag and the notification can be set after
 * construction; both setters return this, so calls chain. Equality and hashing cover the base
 * fields, the three ids and mentioned, but leave out the notification.
 */
package com.lanvovo.android.event;

import com.lanvovo.android.chat.data.model.Message;
import com.lanvovo.protocol.Protos;

public class MessageEvent extends BaseEvent<MessageEvent.Type, Message> {
    public enum Type {
        MESSAGE_RECEIVED, MESSAGE_UPDATED, MESSAGE_UPLOAD_FAILED, MESSAGES_UPDATED, MESSAGES_DELETED, MESSAGE_READ, PENDING_MESSAGE_PROGRESS_CHANGED
    }


    public boolean mentioned;
    public final Long contactId;
    public final Long senderId;
    public final Integer topicId;
    public Protos.Envelope.Notification notification;

    public MessageEvent(MessageEvent.Type type) {
        this(type, null, null, null);
    }

    /**
     * A null message leaves all three ids null. Otherwise they are read from the message once, at
     * construction, so later changes to the message do not show up in the event.
     */
    public MessageEvent(Type type, Message message) {
        super(type, message);

        this.senderId = message != null ? message.getSenderId() : null;
        this.contactId = message != null ? message.getContactId() : null;
        this.topicId = message != null ? message.getTopicId() : null;
    }

    public MessageEvent(Type type, Long senderId, Long contactId, Integer topicId) {
        super(type, null);
        this.senderId = senderId;
        this.contactId = contactId;
        this.topicId = topicId;
    }

    /**
     * Not final and not synchronized, unlike the base class's extras. The flag takes part in
     * equals and hashCode, so changing it after the event is stored in a hash-based collection
     * changes its hash.
     */
    public MessageEvent setMentioned(boolean mentioned) {
        this.mentioned = mentioned;
        return this;
    }

    public MessageEvent setNotification(Protos.Envelope.Notification notification) {
        this.notification = notification;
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
        return "MessageEvent{" +
                "type=" + getType() +
                "senderId=" + senderId +
                ", contactId=" + contactId +
                ", topicId=" + topicId +
                '}';
    }

    /**
     * After the base comparison passes, mentioned and each of the three ids must match, with two
     * nulls counting as equal. The notification is not compared, so two events that differ only in
     * it are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        MessageEvent that = (MessageEvent) o;

        if (mentioned != that.mentioned) return false;
        if (senderId != null ? !senderId.equals(that.senderId) : that.senderId != null)
            return false;
        if (contactId != null ? !contactId.equals(that.contactId) : that.contactId != null)
            return false;
        return topicId != null ? topicId.equals(that.topicId) : that.topicId == null;
    }

    /**
     * Adds senderId, contactId, topicId and mentioned to the base hash, in that order, with 0 for
     * a null id. For a base hash h, no sender, contactId 5 (a Long hashes to 5), no topic and
     * mentioned true, the steps are 31h, 961h + 5, 29791h + 155 and then 923521h + 4806.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (senderId != null ? senderId.hashCode() : 0);
        result = 31 * result + (contactId != null ? contactId.hashCode() : 0);
        result = 31 * result + (topicId != null ? topicId.hashCode() : 0);
        result = 31 * result + (mentioned ? 1 : 0);
        return result;
    }
}
