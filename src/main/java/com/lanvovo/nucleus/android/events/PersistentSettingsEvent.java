/*
 * Event signalling that persistent settings changed; it has no payload.
 */
package com.lanvovo.nucleus.android.events;

import com.lanvovo.tompoes.android.events.BaseEvent;

public class PersistentSettingsEvent extends BaseEvent {

    public enum Type {
        PERSISTENT_SETTINGS_CHANGED
    }

    public PersistentSettingsEvent(Type type) {
        super(type);
    }

}
