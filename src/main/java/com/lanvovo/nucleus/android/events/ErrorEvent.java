/*
 * Event reporting a protocol error, with the error details passed as untyped data.
 */
package com.lanvovo.nucleus.android.events;

import com.lanvovo.tompoes.android.events.BaseEvent;

public class ErrorEvent extends BaseEvent<ErrorEvent.Type, Object> {

	public enum Type {
		PROTOCOL_ERROR
	}

	public ErrorEvent(Type type, Object data) {
		super(type, data);
	}
}
