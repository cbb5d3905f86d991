/*
 * Models one chat message as a mutable bean: status code, sender and contact ids, text, title,
 * numeric id, timestamps, optional topic and quote references, mentions, attachments, call payload
 * and display flags. Attachment accessors lock the instance so the lazy list creation in
 * addAttachment cannot interleave with setting or reading the list; every other accessor is a
 * plain field read or write. Equality, hashing and toString cover every field, and because
 * quotedMessage is itself a Message, comparing or hashing a message also compares or hashes the
 * message it quotes.
 */
package com.lanvovo.nucleus.android.model;

import com.lanvovo.android.model.media.AttachmentFile;

import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Message {
    //statuses
    public static final int STATUS_SENDING = 0;
    /**
     * Status codes are plain ints: setStatus stores any value without checking it against these
     * constants, and equality compares the raw number.
     */
    public static final int STATUS_SENT = 1;
    public static final int STATUS_RECEIVED = 2;
    public static final int STATUS_READ = 3;

    public static final int STATUS_DELETING = 4;
    public static final int STATUS_DELETED = 5;

    //system status
    public static final int STATUS_SYSTEM = 200;

    public static final int STATUS_ERROR = 500;

    @Deprecated
    public static final int STATUS_VIDEO_STARTED = 401;

    public static final int STATUS_CALL = 402;

    public static final int MSG_FLAGS_DEFAULT = 0;
    public static final int MSG_FLAGS_TOPIC_HEADER = 1; //header of the topic
    public static final int MSG_FLAGS_PLACEHOLDER_TOPIC_HEADER = 2; //placeholder for the topic header

    private int status;
    private long senderId;
    private long contactId;
    private String text;
    private String title;
    private int msgId;
    private long ts;
    private long createdTs;
    /**
     * Boxed so it can be null; Objects.equals and Objects.hash treat two nulls as equal.
     */
    private Integer topicId;
    private int importance;

    private boolean firstOfBunch;
    private boolean lastOfBunch;

    /**
     * Null until set or until the first addAttachment call; its three accessors lock the instance.
     */
    private List<AttachmentFile> attachmentFiles;
    private boolean isTopicHeader;
    private int unreadTopicCount;
    private List<Long> mentions;
    /**
     * Boxed so they can stay null; both take part in equality.
     */
    private Integer quoteMsgId;
    private Long quoteTs;
    /**
     * Another Message, so equals, hashCode and toString recurse into it and into anything it
     * quotes in turn.
     */
    private Message quotedMessage;
    private Protos.Envelope.CallInfoPayload callInfoPayload;

    /**
     * Stores the given list itself; later addAttachment calls append to that same list, so an
     * unmodifiable list makes them throw UnsupportedOperationException.
     */
    public synchronized void setAttachmentFiles(List<AttachmentFile> attachmentFiles) {
        this.attachmentFiles = attachmentFiles;
    }

    /**
     * Creates the list lazily on the first attachment, under the lock so two concurrent first
     * calls cannot each create a list and lose one attachment.
     */
    public synchronized void addAttachment(AttachmentFile attachmentFile) {
        if (attachmentFiles == null) {
            attachmentFiles = new ArrayList<>();
        }

        attachmentFiles.add(attachmentFile);
    }

    public Protos.Envelope.CallInfoPayload getCallInfoPayload() {
        return callInfoPayload;
    }

    public void setCallInfoPayload(Protos.Envelope.CallInfoPayload callInfoPayload) {
        this.callInfoPayload = callInfoPayload;
    }

    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    /**
     * Both bunch flags take part in equals and hashCode, so changing one makes a message unequal
     * to a copy made before.
     */
    public boolean isFirstOfBunch() {
        return firstOfBunch;
    }

    public void setFirstOfBunch(boolean firstOfBunch) {
        this.firstOfBunch = firstOfBunch;
    }

    public boolean isLastOfBunch() {
        return lastOfBunch;
    }

    public void setLastOfBunch(boolean lastOfBunch) {
        this.lastOfBunch = lastOfBunch;
    }

    public List<Long> getMentions() {
        return mentions;
    }

    public void setMentions(List<Long> mentions) {
        this.mentions = mentions;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public int getUnreadTopicCount() {
        return unreadTopicCount;
    }

    public void setUnreadTopicCount(int unreadTopicCount) {
        this.unreadTopicCount = unreadTopicCount;
    }

    public void setTopicHeader(boolean isTopicHeader) {
        this.isTopicHeader = isTopicHeader;
    }

    public boolean isTopicHeader() {
        return isTopicHeader;
    }

    public synchronized List<AttachmentFile> getAttachmentFiles() {
        return attachmentFiles;
    }

    /**
     * Reads the list through the synchronized getter, then picks the first entry; returns null
     * when CollectionUtils.isEmpty reports the list empty.
     */
    public AttachmentFile getFirstAttachmentFile() {
        List<AttachmentFile> files = getAttachmentFiles();
        return !CollectionUtils.isEmpty(files) ? files.get(0) : null;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getQuoteMsgId() {
        return quoteMsgId;
    }

    public void setQuoteMsgId(Integer quoteMsgId) {
        this.quoteMsgId = quoteMsgId;
    }

    public Long getQuoteTs() {
        return quoteTs;
    }

    public void setQuoteTs(Long quoteTs) {
        this.quoteTs = quoteTs;
    }

    public Message getQuotedMessage() {
        return quotedMessage;
    }

    public void setQuotedMessage(Message quotedMessage) {
        this.quotedMessage = quotedMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Message message = (Message) o;

        // Primitive fields are compared first, so cheap mismatches return before the boxed and
        // list comparisons.
        if (status != message.status) return false;
        if (senderId != message.senderId) return false;
        if (contactId != message.contactId) return false;
        if (msgId != message.msgId) return false;
        if (ts != message.ts) return false;
        if (createdTs != message.createdTs) return false;
        if (isTopicHeader != message.isTopicHeader) return false;
        if (unreadTopicCount != message.unreadTopicCount) return false;
        if (importance != message.importance) return false;
        if (firstOfBunch != message.firstOfBunch) return false;
        if (lastOfBunch != message.lastOfBunch) return false;
        if (!Objects.equals(text, message.text)) return false;
        if (!Objects.equals(title, message.title)) return false;
        if (!Objects.equals(topicId, message.topicId)) return false;
        // List equality goes element by element in order, so the same attachments in a different
        // order make two messages unequal.
        if (!Objects.equals(attachmentFiles, message.attachmentFiles))
            return false;
        if (!Objects.equals(mentions, message.mentions)) return false;
        if (!Objects.equals(quoteMsgId, message.quoteMsgId))
            return false;
        if (!Objects.equals(quoteTs, message.quoteTs))
            return false;
        if (!Objects.equals(quotedMessage, message.quotedMessage))
            return false;
        // The call payload is compared last with Objects.equals, which calls its own equals when
        // both are non-null.
        return Objects.equals(callInfoPayload, message.callInfoPayload);

    }

    @Override
    public int hashCode() {
        // Objects.hash boxes every field into a new array on each call; it uses the same fields as
        // equals, so equal messages get equal hashes.
        return Objects.hash(status, senderId, contactId, text, title, msgId, ts, createdTs, topicId,
                attachmentFiles, isTopicHeader, unreadTopicCount, mentions, importance,
                quoteMsgId, quoteTs, quotedMessage, callInfoPayload, firstOfBunch, lastOfBunch);
    }

    @Override
    public String toString() {
        // Includes quotedMessage's own toString, so a chain of quoted messages prints nested.
        return "Message{" +
                "status=" + status +
                ", senderId=" + senderId +
                ", contactId=" + contactId +
                ", text='" + text + '\'' +
                ", title='" + title + '\'' +
                ", msgId=" + msgId +
                ", ts=" + ts +
                ", createdTs=" + createdTs +
                ", topicId=" + topicId +
                ", attachmentFiles=" + attachmentFiles +
                ", isTopicHeader=" + isTopicHeader +
                ", unreadTopicCount=" + unreadTopicCount +
                ", mentions=" + mentions +
                ", importance=" + importance +
                ", quoteMsgId=" + quoteMsgId +
                ", quoteTs=" + quoteTs +
                ", quotedMessage=" + quotedMessage +
                ", callInfoPayload=" + callInfoPayload +
                ", firstOfBunch=" + firstOfBunch +
                ", lastOfBunch=" + lastOfBunch +
                '}';
    }
}
