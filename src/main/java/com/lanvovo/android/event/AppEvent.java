/*
 * Application-wide event that carries only a type; its data is always null.
 */
package com.lanvovo.android.event;

public class AppEvent extends BaseEvent<AppEvent.Type, Void> {
    public enum Type {
        LOADED, ACTIVE, INACTIVE, NOTIFICATIONS_CLEARED
    }

    public AppEvent(Type type) {
        super(type);
    }
}
