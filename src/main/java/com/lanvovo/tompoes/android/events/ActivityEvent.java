/*
 * Event for an activity lifecycle change (paused, resumed, created or destroyed), carrying the
 * activity involved, which may be null.
 */
package com.lanvovo.tompoes.android.events;

import android.app.Activity;

import androidx.annotation.Nullable;

public class ActivityEvent extends BaseEvent<ActivityEvent.Type, Activity> {
    public ActivityEvent(Type type, @Nullable Activity data) {
        super(type, data);
    }

    public enum Type {PAUSED, RESUMED, CREATED, DESTROYED}
}
