/*
 * Holds the state of one chat: its contact, its message list, participant and pledge counts, a
 * keep flag, an optional case, and a participant list. The contact and the message list reference
 * are final and set only by the constructor. The counts, participants and keep flag are read and
 * written through methods synchronized on the instance, so a value written on one thread is seen
 * by readers on another. The case accessors are not synchronized.
 */
package com.lanvovo.nucleus.android.model;

import com.lanvovo.protocol.nano.ContactsProto;

import java.util.List;

public class ChatInfo {
    private final ContactsProto.ContactList.Contact contact;
    /**
     * Typed as List<Object>, so it can hold entries of any type. The reference is final, but the
     * list's contents can still change through getMessages.
     */
    private final List<Object> messages;
    private int groupParticipantsCount;
    private int pledgesCount;
    private boolean keep;
    private CaseInfo caseInfo;
    private List<ContactsProto.ContactList.Contact> participants;

    /**
     * The counts start at 0, and caseInfo and participants start as null.
     */
    public ChatInfo(ContactsProto.ContactList.Contact contact, List<Object> messages, boolean keep){
        this.contact = contact;
        this.messages = messages;
        this.keep = keep;
    }

    public synchronized void setPledgesCount(int pledgesCount){
        this.pledgesCount = pledgesCount;
    }

    public synchronized void setGroupParticipantsCount(int groupParticipantsCount){
        this.groupParticipantsCount = groupParticipantsCount;
    }

    public synchronized List<ContactsProto.ContactList.Contact> getParticipants() {
        return participants;
    }

    public synchronized void setParticipants(List<ContactsProto.ContactList.Contact> participants) {
        this.participants = participants;
    }

    public  CaseInfo getCaseInfo() {
        return caseInfo;
    }

    public void setCaseInfo(CaseInfo caseInfo) {
        this.caseInfo = caseInfo;
    }

    public ContactsProto.ContactList.Contact getContact(){
        return this.contact;
    }

    public synchronized int getGroupParticipantsCount(){
        return this.groupParticipantsCount;
    }

    public List<Object> getMessages(){
        return this.messages;
    }


    public synchronized boolean isKeep(){
        return keep;
    }

    /**
     * Returns this so the call can be chained.
     */
    public synchronized ChatInfo setKeep(boolean keep){
        this.keep = keep;
        return this;
    }

    public synchronized int getPledgesCount(){
        return this.pledgesCount;
    }

    /**
     * participants is left out of the text even though equals and hashCode use it.
     */
    @Override
    public String toString() {
        return "ChatInfo{" +
                "contact=" + contact +
                ", messages=" + messages +
                ", groupParticipantsCount=" + groupParticipantsCount +
                ", pledgesCount=" + pledgesCount +
                ", keep=" + keep +
                ", caseInfo=" + caseInfo +
                '}';
    }

    /**
     * Compares all seven fields, including the message list by list equality and the participants.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatInfo chatInfo = (ChatInfo) o;

        if (groupParticipantsCount != chatInfo.groupParticipantsCount) return false;
        if (pledgesCount != chatInfo.pledgesCount) return false;
        if (keep != chatInfo.keep) return false;
        if (contact != null ? !contact.equals(chatInfo.contact) : chatInfo.contact != null)
            return false;
        if (messages != null ? !messages.equals(chatInfo.messages) : chatInfo.messages != null)
            return false;
        if (caseInfo != null ? !caseInfo.equals(chatInfo.caseInfo) : chatInfo.caseInfo != null)
            return false;
        return participants != null ? participants.equals(chatInfo.participants) : chatInfo.participants == null;
    }

    @Override
    public int hashCode() {
        int result = contact != null ? contact.hashCode() : 0;
        result = 31 * result + (messages != null ? messages.hashCode() : 0);
        result = 31 * result + groupParticipantsCount;
        result = 31 * result + pledgesCount;
        result = 31 * result + (keep ? 1 : 0);
        result = 31 * result + (caseInfo != null ? caseInfo.hashCode() : 0);
        result = 31 * result + (participants != null ? participants.hashCode() : 0);
        return result;
    }
}
