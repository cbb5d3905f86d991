/*
 * Reports whether the bootstrap request failed or succeeded. The payload is the response from the
 * bootstrap call, and each event records the time it was created.
 */
package com.lanvovo.android.event;

import com.lanvovo.protocol.Protos;

public class BootstrapEvent extends BaseEvent<BootstrapEvent.Type, Protos.Bootstrap.Response> {
    public enum Type {
        BOOTSTRAP_FAILED, BOOTSTRAP_SUCCESSFUL
    }

    /**
     * Set once, at construction, in milliseconds since the epoch. The equals method inherited from
     * the base class does not compare it.
     */
    public final long ts = System.currentTimeMillis();

    public BootstrapEvent(Type type, Protos.Bootstrap.Response response) {
        super(type, response);
    }

    public long getTs() {
        return ts;
    }

    /**
     * Prints only the class name and type, leaving the response and timestamp out of log output.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "type=" + type +
                '}';
    }
}
