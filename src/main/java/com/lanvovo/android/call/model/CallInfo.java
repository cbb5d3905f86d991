/*
 * Holds the fixed details of one voice or video call (contact, display name, room id, access
 * token, notification id) together with its direction and mode, which can change later. Instances
 * are built only through the two factories, which map an integer to a CallMode and then call
 * setCallMode, so the video activation time is stamped at creation. Direction, mode and activation
 * time are read and written under the instance lock.
 */
package com.lanvovo.android.call.model;

import android.text.TextUtils;

import java.util.Objects;

public class CallInfo {
    /**
     * Low 32 bits of the clock in milliseconds at creation, so it can be negative; it is fixed for
     * the object's life and is part of equals.
     */
    private final int notificationId; //id for call notification

    public enum CallMode { VOICE, VIDEO }

    public enum Type { OUTGOING, INCOMING }

    private final String accessToken;
    private Type type;
    private final long contactId;
    private final String name;
    private final String roomId;
    private CallMode callMode;
    private long videoActivationTime;

    private CallInfo(Type type, long contactId, String name, String roomId, String accessToken) {
        notificationId = (int) System.currentTimeMillis();
        Objects.requireNonNull(type, "Type cannot be null");
        // An empty roomId is rejected the same way as a null one, with a NullPointerException; the
        // same holds for accessToken below.
        if (TextUtils.isEmpty(roomId)) {
            throw new NullPointerException("roomId cannot be null");
        }
        if (TextUtils.isEmpty(accessToken)) {
            throw new NullPointerException("accessToken cannot be null");
        }
        this.type = type;
        this.contactId = contactId;
        this.name = name;
        this.roomId = roomId;
        this.accessToken = accessToken;
    }

    // callMode 1 means video, anything else voice
    public static CallInfo createIncomingCallInfo(long contactId, int callMode, String name, String roomId, String accessToken) {
        // Chaining setCallMode both sets the mode and stamps the time: mode 1 gives VIDEO with the
        // current clock, mode 0 gives VOICE with -1.
        return new CallInfo(Type.INCOMING, contactId, name, roomId, accessToken)
                .setCallMode(callMode == 1 ? CallMode.VIDEO : CallMode.VOICE);
    }

    /**
     * Same mapping as the incoming factory; only the direction differs.
     */
    public static CallInfo createOutgoingCallInfo(long contactId, int callMode, String name, String roomId, String accessToken) {
        return new CallInfo(Type.OUTGOING, contactId, name, roomId, accessToken)
                .setCallMode(callMode == 1 ? CallMode.VIDEO : CallMode.VOICE);
    }

    public synchronized CallInfo setCallMode(CallMode callMode) {
        this.callMode = callMode;
        // Each call restamps the time, so setting VIDEO again on a call already in video moves the
        // activation time forward; VOICE or null stores -1.
        this.videoActivationTime = this.callMode == CallMode.VIDEO ? System.currentTimeMillis() : -1;
        return this;
    }

    public synchronized long getVideoActivationTime() {
        return videoActivationTime;
    }

    public synchronized CallMode getCallMode() {
        return callMode;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public synchronized void setType(Type type) {
        this.type = type;
    }

    public synchronized Type getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getContactId() {
        return contactId;
    }

    @Override
    public String toString() {
        return "CallInfo{" +
                "accessToken='" + accessToken + '\'' +
                ", type=" + type +
                ", contactId=" + contactId +
                ", name='" + name + '\'' +
                ", roomId='" + roomId + '\'' +
                ", callType=" + callMode +
                ", notificationId=" + notificationId +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CallInfo callInfo = (CallInfo) o;
        // videoActivationTime is not compared, but notificationId is, so two objects with
        // identical call details built in different milliseconds usually differ.
        return contactId == callInfo.contactId &&
                notificationId == callInfo.notificationId &&
                Objects.equals(accessToken, callInfo.accessToken) &&
                type == callInfo.type &&
                Objects.equals(name, callInfo.name) &&
                Objects.equals(roomId, callInfo.roomId) &&
                callMode == callInfo.callMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, type, contactId, name, roomId, callMode, notificationId);
    }
}
