/*
 * Event announcing that a cloud sync finished, that cloud entries were updated, or that the cloud
 * session logged out; it has no payload.
 */
package com.lanvovo.nucleus.android.events;

import com.lanvovo.tompoes.android.events.BaseEvent;

public class CloudEvent extends BaseEvent<CloudEvent.Type, Object> {

	public enum Type {
		CLOUD_SYNC_FINISHED, CLOUD_ENTRIES_UPDATED, CLOUD_SESSION_LOGOUT_SUCCESS
	}

	public CloudEvent(Type type) {
		super(type);
	}

}
