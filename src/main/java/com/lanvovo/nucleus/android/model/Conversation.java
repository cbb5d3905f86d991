/*
 * Summarises one conversation for a list view: the last message (sender, text, id, timestamp,
 * media type, status), the topic, unread and participant counts, keep and hidden flags, pending
 * join requests and call info. It is a plain mutable holder with a getter and setter per field.
 * equals and hashCode cover all fifteen fields. compareTo orders conversations by ts alone, so a
 * sorted list puts the most recent first.
 */
package com.lanvovo.nucleus.android.model;

import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.protocol.nano.Protos;

import java.util.List;
import java.util.Objects;

public class Conversation implements Comparable<Conversation> {
    /**
     * Sender of the summarised message, kept apart from contactId, which names the conversation's
     * contact.
     */
    private long senderId;
    private long contactId;
    private String displayText;
    private int msgId;
    private long ts;
    /**
     * Boxed so a conversation without a topic holds null.
     */
    private Integer topicId;
    private String topicTitle;
    private int unreadMessagesCount;
    private int participantsCount;
    /**
     * A raw integer code; no mapping is defined in this class.
     */
    private int status;
    private boolean keep;
    private boolean isHidden;
    private MediaType mediaType;
    private List<Long> joinRequestContactIds;
    private Protos.Envelope.CallInfoPayload callInfoPayload;

    public Protos.Envelope.CallInfoPayload getCallInfoPayload() {
        return callInfoPayload;
    }

    public void setCallInfoPayload(Protos.Envelope.CallInfoPayload callInfoPayload) {
        this.callInfoPayload = callInfoPayload;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public void setMediaType(MediaType mediaType){
        this.mediaType = mediaType;
    }

    public MediaType getMediaType(){
        return this.mediaType;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setKeep(boolean keep){
        this.keep = keep;
    }

    public boolean isKeep() {
        return this.keep;
    }

    public void setContactId(long contactId){
        this.contactId = contactId;
    }

    public long getContactId(){
        return this.contactId;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setUnreadMessagesCount(int count){
        this.unreadMessagesCount = count;
    }

    public int getUnreadMessagesCount(){
        return this.unreadMessagesCount;
    }

    public void setParticipantsCount(int participantsCount){
        this.participantsCount = participantsCount;
    }

    public void setJoinRequestContactIds(List<Long> ids){
        this.joinRequestContactIds = ids;
    }

    public List<Long> getJoinRequestContactIds(){
        return this.joinRequestContactIds;
    }



    public int getParticipantsCount() {
        return participantsCount;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * mediaType is compared with == while the other references use null-safe Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Conversation that = (Conversation) o;
        return senderId == that.senderId &&
                contactId == that.contactId &&
                msgId == that.msgId &&
                ts == that.ts &&
                unreadMessagesCount == that.unreadMessagesCount &&
                participantsCount == that.participantsCount &&
                status == that.status &&
                keep == that.keep &&
                isHidden == that.isHidden &&
                Objects.equals(displayText, that.displayText) &&
                Objects.equals(topicId, that.topicId) &&
                Objects.equals(topicTitle, that.topicTitle) &&
                mediaType == that.mediaType &&
                Objects.equals(joinRequestContactIds, that.joinRequestContactIds) &&
                Objects.equals(callInfoPayload, that.callInfoPayload);
    }

    @Override
    public int hashCode() {
        // Lists the same fifteen fields as equals, so equal conversations hash alike.
        return Objects.hash(senderId, contactId, displayText, msgId, ts, topicId, topicTitle, unreadMessagesCount, participantsCount, status, keep, isHidden, mediaType, joinRequestContactIds, callInfoPayload);
    }

    @Override
    public String toString() {
        return "Conversation{" +
                "senderId=" + senderId +
                ", contactId=" + contactId +
                ", displayText='" + displayText + '\'' +
                ", msgId=" + msgId +
                ", ts=" + ts +
                ", topicId=" + topicId +
                ", topicTitle='" + topicTitle + '\'' +
                ", unreadMessagesCount=" + unreadMessagesCount +
                ", participantsCount=" + participantsCount +
                ", status=" + status +
                ", keep=" + keep +
                ", isHidden=" + isHidden +
                ", mediaType=" + mediaType +
                ", joinRequestContactIds=" + joinRequestContactIds +
                ", callInfoPayload=" + callInfoPayload +
                '}';
    }

    // Newest first; null sorts after everything else.
    @Override
    public int compareTo(Conversation other) {
        // Uses explicit comparisons rather than subtracting timestamps, so large ts values cannot
        // overflow. Example: this.ts 200 and other.ts 100 falls through to -1, placing this first,
        // while 100 against 200 gives 1. Ties on ts return 0 whatever the other fields hold.
        if(other == null) return -1;
        if(this.ts < other.ts) return 1;
        else if(this.ts == other.ts) return 0;

        return -1;
    }


}
