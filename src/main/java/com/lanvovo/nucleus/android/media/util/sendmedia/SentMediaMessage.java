/*
 * Record of one sent media message: its media descriptor, contact id, optional topic id, message
 * id and timestamp. Equality compares all five fields, and the hash covers the same fields.
 */
package com.lanvovo.nucleus.android.media.util.sendmedia;

import com.lanvovo.nucleus.android.media.MediaDescriptor;

import java.util.Objects;

public class SentMediaMessage {

    public final MediaDescriptor descriptor;

    public final long contactId;

    /**
     * An Integer, so it can be null; equals compares it with Objects.equals.
     */
    public final Integer topicId;

    public final int msgId;

    /**
     * SentMediaStorage.purgeOldRetryData compares this value with System.currentTimeMillis(), so
     * it is treated as epoch milliseconds.
     */
    public final long ts;

    public SentMediaMessage(int msgId, MediaDescriptor descriptor, long contactId, Integer topicId, long ts) {
        this.msgId = msgId;
        this.descriptor = descriptor;
        this.contactId = contactId;
        this.topicId = topicId;
        this.ts = ts;
    }

    public MediaDescriptor getDescriptor() {
        return descriptor;
    }

    public long getContactId() {
        return contactId;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public int getMsgId() {
        return msgId;
    }

    public long getTs() {
        return ts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SentMediaMessage.class != o.getClass()) return false;
        SentMediaMessage that = (SentMediaMessage) o;
        return contactId == that.contactId &&
                msgId == that.msgId &&
                ts == that.ts &&
                Objects.equals(descriptor, that.descriptor) &&
                Objects.equals(topicId, that.topicId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(descriptor, contactId, topicId, msgId, ts);
    }
}
