/*
 * Event signalling that the experiment configuration changed; it has no payload.
 */
package com.lanvovo.nucleus.android.events;

import com.lanvovo.tompoes.android.events.BaseEvent;

public class ExperimentEvent extends BaseEvent<ExperimentEvent.Type, Object> {

	public enum Type {
		EXPERIMENT_CHANGED
	}

	public ExperimentEvent(Type type) {
		super(type);
	}

}
