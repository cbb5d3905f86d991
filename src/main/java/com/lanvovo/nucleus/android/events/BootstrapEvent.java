/*
 * Event reporting whether a bootstrap request succeeded, carrying the server response as its data.
 * It records the wall-clock time at which the event object was created.
 */
package com.lanvovo.nucleus.android.events;

import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.android.events.BaseEvent;

public class BootstrapEvent extends BaseEvent<BootstrapEvent.Type, Protos.Bootstrap.Response> {

	public final long ts = System.currentTimeMillis();

	public BootstrapEvent(Type type, Protos.Bootstrap.Response data) {
		super(type, data);
	}

	public long getTs() {
		return ts;
	}

	@Override
	public String toString() {
		return BootstrapEvent.class.getSimpleName() + "{" +
				"type=" + type +
				'}';
	}

	public enum Type {
		BOOTSTRAP_FAILED, BOOTSTRAP_SUCCESSFUL;
	}
}
