/*
 * Immutable key that pairs a contact id with a topic id and is compared and hashed by both values.
 * The static valueOf factory builds a new instance on every call.
 */
package com.lanvovo.nucleus.android.model;

import java.util.Objects;

public class TopicInfo {

    private final long contactId;
    private final int topicId;

    public TopicInfo(long contactId, int topicId) {
        this.contactId = contactId;
        this.topicId = topicId;
    }

    public long getContactId() {
        return contactId;
    }

    public int getTopicId() {
        return topicId;
    }


    public static TopicInfo valueOf(long contactId, int topicId) {
        return new TopicInfo(contactId, topicId);
    }

    /**
     * Requires an exact class match, so a subclass such as TopicHeaderInfo only equals instances
     * of its own class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TopicInfo topicInfo = (TopicInfo) o;
        return contactId == topicInfo.contactId &&
            topicId == topicInfo.topicId;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes both ids, so this hash agrees with equals, which compares the same
        // two fields.
        return Objects.hash(contactId, topicId);
    }

    @Override
    public String toString() {
        return "TopicInfo{" +
            "contactId=" + contactId +
            ", topicId=" + topicId +
            '}';
    }


}
