/*
 * Holds one web session's row as read-only values and maps the stored browser number to a type.
 */
package com.lanvovo.android.model;

/**
 * A web session logged in with this account, as stored in the cloud_sessions table.
 */
public class CloudSession {

    /** The browser, by the number the server sends; unknown numbers read as OTHER. */
    public enum Type { OTHER, CHROME, FIREFOX, SAFARI, MSIE, EDGE }

    private final String id;
    private final int type;
    private final String info;
    private final long lastSeen;
    private final byte[] key;

    public CloudSession(String id, int type, String info, long lastSeen, byte[] key) {
        this.id = id;
        this.type = type;
        this.info = info;
        this.lastSeen = lastSeen;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        // Maps by ordinal: 2 gives FIREFOX, while -1 or 6 fall outside the enum and give OTHER.
        return type >= 0 && type < Type.values().length ? Type.values()[type] : Type.OTHER;
    }

    public String getInfo() {
        return info;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public byte[] getKey() {
        // Returns the stored array itself, so a caller's changes show up here.
        return key;
    }
}
