/*
 * Event whose type and data are both null; the protected constructor limits creation to subclasses
 * and this package.
 */
package com.lanvovo.android.event;

public class ExperimentEvent extends BaseEvent {

    protected ExperimentEvent() {
        super(null);
    }
}
