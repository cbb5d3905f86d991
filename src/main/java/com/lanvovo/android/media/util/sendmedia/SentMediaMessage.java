/*
 * Value object describing one sent media message kept for retry. It holds the media descriptor,
 * the contact, the message id, an optional topic, a timestamp and patient-case info.
 * SentMediaStorage serializes it with Gson and looks it up by message id and timestamp.
 */
package com.lanvovo.android.media.util.sendmedia;

import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.patientcases.model.PatientCaseMessagingInfo;

import java.util.Objects;

public class SentMediaMessage {

    public final MediaDescriptor descriptor;
    public final long contactId;
    public final int msgId;
    public final Integer topicId;
    /**
     * Purging compares this against System.currentTimeMillis minus five days, so it is treated as
     * epoch milliseconds.
     */
    public final long ts;
    /**
     * Has no getter, but Gson serializes fields directly, so it still reaches the stored JSON.
     */
    public final PatientCaseMessagingInfo patientCaseMessagingInfo;


    public SentMediaMessage(int msgId, MediaDescriptor descriptor, long contactId, Integer topicId, long ts, PatientCaseMessagingInfo patientCaseMessagingInfo) {

        this.msgId = msgId;
        this.descriptor = descriptor;
        this.topicId = topicId;
        this.contactId = contactId;
        this.ts = ts;
        this.patientCaseMessagingInfo = patientCaseMessagingInfo;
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
        if (o == null || getClass() != o.getClass()) return false;
        SentMediaMessage that = (SentMediaMessage) o;
        // Covers all six fields, and SentMediaStorage.remove relies on it. Object fields such as
        // topicId may be null, which Objects.equals accepts.
        return contactId == that.contactId && msgId == that.msgId && ts == that.ts && Objects.equals(descriptor, that.descriptor) && Objects.equals(topicId, that.topicId) && Objects.equals(patientCaseMessagingInfo, that.patientCaseMessagingInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(descriptor, contactId, topicId, msgId, ts, patientCaseMessagingInfo);
    }
}
