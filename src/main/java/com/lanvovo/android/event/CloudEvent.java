/*
 * Cloud sync notification that carries only one of three type values; its data is always null.
 */
package com.lanvovo.android.event;

public class CloudEvent extends BaseEvent<CloudEvent.Type, Void> {
    public enum Type {
        CLOUD_SYNC_FINISHED,
        CLOUD_ENTRIES_UPDATED,
        CLOUD_SESSION_LOGOUT_SUCCESS
    }

    public CloudEvent(Type type) {
        super(type, null);
    }
}
