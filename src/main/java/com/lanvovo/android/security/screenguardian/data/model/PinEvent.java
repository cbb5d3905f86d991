package com.lanvovo.android.security.screenguardian.data.model;

import com.lanvovo.tompoes.android.events.BaseEvent;

import java.util.Arrays;

/**
 * ADT representing PIN related events. Note data (char[]) is optional.
 *
 */
public final class PinEvent extends BaseEvent<PinEvent.Type, char[]> {


  /**
   * Used to identify the various types of events this event class supports.
   */
  public enum Type {
    EXPIRED,
    CHANGED,
    ENTERED,
    /**
     * Posted by SecurityPolicyHelper when the policy newly requires a lock screen; cleared once a
     * CHANGED or ENTERED event follows.
     */
    REQUIRE_DEFINE_NEW_PIN
  }

  public PinEvent(final Type type) {
    super(type);
  }

  public PinEvent(final Type type, final char[] data) {
    super(type, data);
  }

  /**
   * Compares the PIN characters by content with Arrays.equals, since array equals would compare
   * identity; hashCode is not overridden here.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final PinEvent baseEvent = (PinEvent) o;
    if (type != null ? !type.equals(baseEvent.type) : baseEvent.type != null) return false;
    // Two events with the same type and both without data are equal.
    return data != null ? Arrays.equals(data, baseEvent.data) : baseEvent.data == null;
  }
}
