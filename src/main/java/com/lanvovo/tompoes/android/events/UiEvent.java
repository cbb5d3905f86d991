/*
 * Event for a UI-level request; its only type is a reload request.
 */
package com.lanvovo.tompoes.android.events;

public class UiEvent extends BaseEvent<UiEvent.Type, Object> {
    public UiEvent(Type type) {
        super(type);
    }

    public enum Type {@Deprecated RELOAD_REQUEST}
}
