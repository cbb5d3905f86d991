/*
 * Gathers the observable state of the call in progress: the contact and CallInfo fixed at
 * construction, plus LiveData holders for the room, remote participants, primary video participant
 * id, mute, video, speaker and start time. Observers watch the holders, while the setters and the
 * add and remove methods push new values with setValue, which LiveData only allows on the main
 * thread. The plain getters read the holders' current values and turn unset values into null,
 * false or -1.
 */
package com.lanvovo.android.call.model;

import androidx.lifecycle.MutableLiveData;

import com.lanvovo.protocol.nano.ContactsProto;
import com.twilio.video.LocalParticipant;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CurrentCall {

    /**
     * Holds a participant sid string, not the participant object; null until
     * setPrimaryVideoParticipant is called.
     */
    private final MutableLiveData<String> primaryVideoParticipantLiveData = new MutableLiveData<>();
    private final MutableLiveData<Room> roomLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<RemoteParticipant>> remoteParticipantsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> audioMutedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> videoActiveLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> speakerOnLiveData = new MutableLiveData<>();
    private final MutableLiveData<Long> callStartTimeLiveData = new MutableLiveData<>();
    
    private final ContactsProto.ContactList.Contact contact;
    private final CallInfo callInfo;

    public CurrentCall(ContactsProto.ContactList.Contact contact, CallInfo callInfo) {
        this.contact = contact;
        this.callInfo = callInfo;
    }

    public ContactsProto.ContactList.Contact getContact() {
        return contact;
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    /**
     * Delegates to CallInfo, whose getter is synchronized, so a direction changed there is seen
     * here at once.
     */
    public CallInfo.Type getType() {
        return getCallInfo().getType();
    }

    public CallInfo.CallMode getCallMode() {
        return getCallInfo().getCallMode();
    }

    public MutableLiveData<Boolean> getAudioMutedLiveData() {
        return audioMutedLiveData;
    }

    public MutableLiveData<Boolean> getVideoActiveLiveData() {
        return videoActiveLiveData;
    }

    public void setPrimaryVideoParticipant(String sid) {
        primaryVideoParticipantLiveData.setValue(sid);
    }

    public MutableLiveData<String> getPrimaryVideoParticipantLiveData() {
        return primaryVideoParticipantLiveData;
    }

    public String getPrimaryVideoParticipant() {
        return getPrimaryVideoParticipantLiveData().getValue();
    }

    public void setRoom (Room room) {
        roomLiveData.setValue(room);
    }

    public MutableLiveData<Room> getRoomLiveData() {
        return roomLiveData;
    }

    public Room getRoom() {
        return getRoomLiveData().getValue();
    }

    /**
     * Null both when no room has been set and when the room returns no local participant.
     */
    public LocalParticipant getLocalParticipant() {
        LocalParticipant localParticipant = null;
        Room room = getRoom();
        if (room != null) {
            localParticipant = room.getLocalParticipant();
        }
        return localParticipant;
    }

    public void setRemoteParticipants (List<RemoteParticipant> remoteParticipants) {
        remoteParticipantsLiveData.setValue(remoteParticipants);
    }

    /**
     * Changes the list held by the LiveData in place and sets the same list back; setValue still
     * notifies observers even though the reference is unchanged. When no list was set yet, an
     * empty list is stored, so observers receive an empty list.
     */
    public void removeRemoteParticipant (RemoteParticipant participant) {
        List<RemoteParticipant> remoteParticipants = getRemoteParticipantsLiveData().getValue();
        if (remoteParticipants == null) {
            remoteParticipants = new ArrayList<>();
        }
        remoteParticipants.remove(participant);
        remoteParticipantsLiveData.setValue(remoteParticipants);
    }

    public void addRemoteParticipant (RemoteParticipant participant) {
        List<RemoteParticipant> remoteParticipants = getRemoteParticipantsLiveData().getValue();
        if (remoteParticipants == null) {
            remoteParticipants = new ArrayList<>();
        }
        // A participant already present, by equals, is ignored, and in that case observers are not
        // notified.
        if (!remoteParticipants.contains(participant)) {
            remoteParticipants.add(participant);
            remoteParticipantsLiveData.setValue(remoteParticipants);
        }
    }

    public MutableLiveData<List<RemoteParticipant>> getRemoteParticipantsLiveData() {
        return remoteParticipantsLiveData;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return getRemoteParticipantsLiveData().getValue();
    }

    public MutableLiveData<Boolean> getSpeakerOnLiveData() {
        return speakerOnLiveData;
    }

    public MutableLiveData<Long> getCallStartTimeLiveData() {
        return callStartTimeLiveData;
    }

    public long getCallStartTime() {
        Long callStartTime = callStartTimeLiveData.getValue();
        // -1 marks a call whose start time was never set.
        return callStartTime != null ? callStartTime : -1;
    }

    public void setStartTime(long callStartTime) {
        callStartTimeLiveData.setValue(callStartTime);
    }

    public boolean isSpeakerOn() {
        // A null value, meaning never set, counts as false, as in the two checks below.
        return Boolean.TRUE.equals(getSpeakerOnLiveData().getValue());
    }

    public boolean isAudioMuted() {
        return Boolean.TRUE.equals(getAudioMutedLiveData().getValue());
    }

    public boolean isVideoActive() {
        return Boolean.TRUE.equals(getVideoActiveLiveData().getValue());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CurrentCall that = (CurrentCall) o;
        // The LiveData holders are compared by reference and each instance creates its own, so two
        // distinct CurrentCall objects are never equal; in effect this is identity equality.
        return Objects.equals(primaryVideoParticipantLiveData, that.primaryVideoParticipantLiveData) &&
                Objects.equals(roomLiveData, that.roomLiveData) &&
                Objects.equals(remoteParticipantsLiveData, that.remoteParticipantsLiveData) &&
                Objects.equals(audioMutedLiveData, that.audioMutedLiveData) &&
                Objects.equals(videoActiveLiveData, that.videoActiveLiveData) &&
                Objects.equals(speakerOnLiveData, that.speakerOnLiveData) &&
                Objects.equals(callStartTimeLiveData, that.callStartTimeLiveData) &&
                Objects.equals(contact, that.contact) &&
                Objects.equals(callInfo, that.callInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(primaryVideoParticipantLiveData, roomLiveData,
                remoteParticipantsLiveData, audioMutedLiveData, videoActiveLiveData, speakerOnLiveData,
                callStartTimeLiveData, contact, callInfo);
    }
}
