/*
 * Holds one search hit: a payload, its relevance and timestamp, and an attachment list that may be
 * set later. Equality and hashing use payload and attachments only, while ordering uses relevance
 * and then timestamp, so two items can compare as 0 yet be unequal.
 */
package com.lanvovo.android.search.data.model;

import java.util.List;

public abstract class GlobalSearchResultItem implements Comparable<GlobalSearchResultItem> {
    public final Object data;
    public final long relevance;
    public final long ts;
    /**
     * Mutable and possibly null; setting it after the item is in a hash set changes its hash.
     */
    public List attachments;

    public GlobalSearchResultItem(Object data, long relevance, long ts) {
        this.data = data;
        this.relevance = relevance;
        this.ts = ts;
    }

    public Object getData() {
        return data;
    }

    public void setAttachments(List attachments) {
        this.attachments = attachments;
    }

    public List getAttachments() {
        return attachments;
    }

    @Override
    public boolean equals(Object receiver) {
        if (this == receiver) return true;
        // Needs the exact same runtime class, so different subclasses holding equal data are never
        // equal.
        if (receiver == null || getClass() != receiver.getClass()) return false;

        GlobalSearchResultItem item = (GlobalSearchResultItem) receiver;

        if (data != null ? !data.equals(item.data) : item.data != null) return false;
        return attachments != null ? attachments.equals(item.attachments) : item.attachments == null;

    }

    @Override
    public int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (attachments != null ? attachments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() +
                "{data=" + data +
                ", attachments=" + attachments +
                ", relevance=" + relevance +
                '}';
    }

    @Override
    public int compareTo(GlobalSearchResultItem globalSearchResultItem) {
        // Arguments are swapped so higher relevance sorts first, e.g. 5 before 3; on a tie the
        // larger ts comes first.
        int kindaReverseComparisonRelevance = Long.compare(globalSearchResultItem.relevance, this.relevance);

        if (kindaReverseComparisonRelevance == 0)
            return Long.compare(globalSearchResultItem.ts, this.ts);
        else
            return kindaReverseComparisonRelevance;
    }
}
