/*
 * Pairs a search hit of any type with a relevance score, a timestamp and optional attachments.
 * Equality and hashing look only at the data and the attachments, while ordering looks only at
 * relevance and timestamp, so two equal items can still sort apart.
 */
package com.lanvovo.android.search.model;

import com.lanvovo.android.model.AttachmentInfo;

import java.util.List;

public class SearchResultItem<T> implements Comparable<SearchResultItem> {

    private final T data;
    private final long relevance;
    private final long ts;
    /**
     * Only field that can change after construction, so setting it changes equals and hashCode.
     */
    private List<AttachmentInfo> attachments;

    public SearchResultItem(T result, long relevance, long ts) {
        this.data = result;
        this.relevance = relevance;
        this.ts = ts;
    }

    public long getRelevance() {
        return this.relevance;
    }

    public long getTs() {
        return ts;
    }

    public T getData() {
        return this.data;
    }

    public void setAttachments(List<AttachmentInfo> attachments) {
        this.attachments = attachments;
    }

    public List<AttachmentInfo> getAttachments() {
        return this.attachments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SearchResultItem<?> that = (SearchResultItem<?>) o;
        // Relevance and timestamp are deliberately left out of the comparison.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        return attachments != null ? attachments.equals(that.attachments) : that.attachments == null;
    }

    @Override
    public int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (attachments != null ? attachments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "data=" + data +
                ", attachments=" + attachments +
                ", relevance=" + relevance +
                '}';
    }

    @Override
    public int compareTo(SearchResultItem o) {
        // higher relevance first, then newer first
        int compare = Long.compare(o.relevance, this.relevance);
        // Example: relevance 5 against 3 gives Long.compare(3, 5) = -1, so the relevance-5 item
        // sorts first; at equal relevance, a timestamp of 200 sorts before 100 in the same way.
        if (compare == 0) {
            compare = Long.compare(o.ts, this.ts);
        }

        return compare;
    }

}
