/*
 * Event for app lifecycle and visibility changes such as loading, foreground and background; it
 * has no payload.
 */
package com.lanvovo.nucleus.android.events;

import com.lanvovo.tompoes.android.events.BaseEvent;

public class AppEvent extends BaseEvent<AppEvent.Type, Object> {

	public enum Type {
		LOADED, ACTIVE, INACTIVE, NOTIFICATIONS_CLEARED, FOREGROUND, BACKGROUND
	}

	public AppEvent(Type type) {
		super(type);
	}
}
