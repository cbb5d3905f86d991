/*
 * Captures a case as a snapshot of a Message plus the contact it concerns. The two-argument
 * constructor copies the message's id, sender, topic, title, text, creation time and attachments
 * into its own fields and also keeps the message itself. After that the copies and the message are
 * independent: the setters change only their own field. equals and hashCode compare every field,
 * including the message and the contact.
 */
package com.lanvovo.nucleus.android.model;

import com.lanvovo.android.model.media.AttachmentFile;

import com.lanvovo.protocol.nano.ContactsProto;

import java.util.List;
import java.util.Objects;

public class CaseInfo {

    /**
     * Kept next to the copied fields; replacing it does not refresh them.
     */
    private Message originalMessage;
    private int msgId;
    /**
     * Boxed, so a case can have no topic (null).
     */
    private Integer topicId;
    private ContactsProto.ContactList.Contact contact;
    private long createDateTime;
    private String description;
    private String title;
    /**
     * Filled from the message's sender id.
     */
    private long authorContactId;

    private List<AttachmentFile> attachmentFiles;

    public CaseInfo(){

    }

    /**
     * Dereferences originalMessage on its first line, so a null message throws
     * NullPointerException. Only contact is taken from the separate argument.
     */
    public CaseInfo(Message originalMessage, ContactsProto.ContactList.Contact contact){
        this.originalMessage = originalMessage;
        this.msgId = originalMessage.getMsgId();
        this.authorContactId = originalMessage.getSenderId();
        this.topicId = originalMessage.getTopicId();
        this.title = originalMessage.getTitle();
        this.description = originalMessage.getText();
        this.createDateTime = originalMessage.getCreatedTs();
        this.attachmentFiles = originalMessage.getAttachmentFiles();
        this.contact = contact;
    }

    /**
     * Only the reference changes; msgId, title, description and the other copied fields keep their
     * previous values.
     */
    public void setOriginalMessage(Message msg){
        this.originalMessage = msg;
    }

    public Message getOriginalMessage(){
        return this.originalMessage;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public long getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(long createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setAuthorContactId(long authorContactId){
        this.authorContactId = authorContactId;
    }

    public long getAuthorContactId(){
        return this.authorContactId;
    }

    public void setContact(ContactsProto.ContactList.Contact contact){
        this.contact = contact;
    }

    public ContactsProto.ContactList.Contact getContact(){
        return this.contact;
    }

    public void setTopicId(Integer topicId){
        this.topicId = topicId;
    }

    public Integer getTopicId(){
        return this.topicId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<AttachmentFile> getAttachmentFiles() {
        return attachmentFiles;
    }

    public void setAttachmentFiles(List<AttachmentFile> attachmentFiles) {
        this.attachmentFiles = attachmentFiles;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Objects.equals handles null on either side for the reference fields, while the primitives
     * are compared with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CaseInfo caseInfo = (CaseInfo) o;
        return msgId == caseInfo.msgId &&
                createDateTime == caseInfo.createDateTime &&
                authorContactId == caseInfo.authorContactId &&
                Objects.equals(topicId, caseInfo.topicId) &&
                Objects.equals(contact, caseInfo.contact) &&
                Objects.equals(originalMessage, caseInfo.originalMessage) &&
                Objects.equals(description, caseInfo.description) &&
                Objects.equals(title, caseInfo.title) &&
                Objects.equals(attachmentFiles, caseInfo.attachmentFiles);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each field into an array. It lists the same fields as equals, only in
        // another order, so equal cases still hash equally.
        return Objects.hash(msgId, createDateTime, topicId, contact, originalMessage, description, title, authorContactId, attachmentFiles);
    }

    @Override
    public String toString() {
        return "CaseInfo{" +
                "msgId=" + msgId +
                ", createDateTime=" + createDateTime +
                ", topicId=" + topicId +
                ", contact=" + contact +
                ", originalMessage=" + originalMessage +
                ", description='" + description + '\'' +
                ", title='" + title + '\'' +
                ", authorContactId=" + authorContactId +
                ", attachmentFiles=" + attachmentFiles +
                '}';
    }
}
