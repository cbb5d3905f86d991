/*
 * Extends the contact-and-topic key with three optional values: a timestamp, a message id and
 * message flags, each set through chaining setters that return this. Any of them can stay null,
 * and equality covers them as well as the inherited ids.
 */
package com.lanvovo.nucleus.android.model;

import java.util.Objects;

public class TopicHeaderInfo extends TopicInfo {

    private Long ts;
    private Integer msgId;
    private Integer msgFlags;

    public TopicHeaderInfo(long contactId, int topicId) {
        super(contactId, topicId);
    }

    public TopicHeaderInfo setTs(Long ts) {
        this.ts = ts;
        return this;
    }

    public Long getTs() {
        return ts;
    }

    public TopicHeaderInfo setMsgId(Integer lastMsgId) {
        this.msgId = lastMsgId;
        return this;
    }

    public Integer getMsgId() {
        return msgId;
    }

    public Integer getMsgFlags() {
        return msgFlags;
    }

    public TopicHeaderInfo setMsgFlags(Integer msgFlags) {
        this.msgFlags = msgFlags;
        return this;
    }

    /**
     * Runs the superclass check first, which compares class and both ids. Since both sides use
     * getClass, a TopicHeaderInfo never equals a plain TopicInfo with the same ids. The optional
     * values are compared null-safely, so two unset headers with equal ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TopicHeaderInfo info = (TopicHeaderInfo) o;
        return Objects.equals(msgId, info.msgId) &&
            Objects.equals(ts, info.ts) &&
            Objects.equals(msgFlags, info.msgFlags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), msgId, ts, msgFlags);
    }

    /**
     * Prints only the three header values; the inherited contact and topic ids are not included.
     */
    @Override
    public String toString() {
        return "TopicHeaderInfo{" +
            "msgId=" + msgId +
            ", ts=" + ts +
            ", msgFlags=" + msgFlags +
            '}';
    }
}
