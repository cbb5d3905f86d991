/*
 * Event posted on the event bus when audio recording starts, stops or fails.
 */
package com.lanvovo.android.media.util.audio;

import com.lanvovo.android.event.BaseEvent;

public class AudioRecorderEvent extends BaseEvent {
    public AudioRecorderEvent(Type type) {
        super(type);
    }

    public enum Type {
        STARTED,
        STOPPED,
        ERROR
    }
}
