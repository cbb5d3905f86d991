/*
 * Activity lifecycle event: one of four type values paired with the Activity it concerns as the
 * event's data.
 */
package com.lanvovo.android.event;

import android.app.Activity;

public class ActivityEvent extends BaseEvent<ActivityEvent.Type, Activity> {
    public enum Type {
        PAUSED, RESUMED, CREATED, DESTROYED
    }

    public ActivityEvent(Type type, Activity activity) {
        super(type, activity);
    }
}
