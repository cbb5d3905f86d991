/*
 * Immutable value pairing a contact id with an integer type and count; every field is final and
 * set once in the constructor.
 */
package com.lanvovo.nucleus.android.model;

import java.util.Objects;

public class ImportanceInfo {
    private final long contactId;
    private final int type;
    private final int count;

    public ImportanceInfo(final long contactId, final int type, final int count) {
        this.contactId = contactId;
        this.type = type;
        this.count = count;
    }

    public long getContactId() {
        return contactId;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImportanceInfo that = (ImportanceInfo) o;
        // Two instances are equal only when contact id, type and count all match, and hashCode
        // combines the same three fields through Objects.hash, so equal instances share a hash and
        // work as map or set keys.
        return contactId == that.contactId &&
                type == that.type &&
                count == that.count;
    }

    @Override
    public int hashCode() {
        return Objects.hash(contactId, type, count);
    }

    @Override
    public String toString() {
        return "ImportanceInfo{" +
                "contactId=" + contactId +
                ", type=" + type +
                ", count=" + count +
                '}';
    }
}
