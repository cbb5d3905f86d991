/*
 * Event posted on the event bus when recording starts, stops or fails, built from a type alone.
 */
package com.lanvovo.nucleus.android.media.util.audio;

import com.lanvovo.tompoes.android.events.BaseEvent;

public class AudioRecorderEvent extends BaseEvent<AudioRecorderEvent.Type, Object> {

    public enum Type {
        STARTED,
        STOPPED,
        ERROR,
    }

    public AudioRecorderEvent(Type type) {
        super(type);
    }
}
