/*
 * Common base for the app's events: a type value of generic type M, an optional payload of type T
 * and a mutable Bundle of extras. Subclasses fix M to their own Type enum and choose T. Type and
 * data are final and set once in the constructor; extras can be replaced later.
 */
package com.lanvovo.android.event;

import android.os.Bundle;

import java.util.Objects;

public abstract class BaseEvent<M, T> {
    public final M type;
    public final T data;
    public Bundle extras;

    public BaseEvent(M m) {
        this(m, null);
    }

    public BaseEvent(M m, T t) {
        this.type = m;
        this.data = t;
    }

    public M getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    /**
     * Returns this so a caller can set extras while constructing and posting an event in a single
     * expression. The method is synchronized, as is getExtras, so both lock the event.
     */
    public synchronized BaseEvent<M, T> setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public synchronized Bundle getExtras() {
        return extras;
    }

    /**
     * The getClass check makes two events of different subclasses unequal even when their type,
     * data and extras match. All three fields must be equal for a true result.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseEvent<?, ?> baseEvent = (BaseEvent<?, ?>) o;
        return Objects.equals(type, baseEvent.type) &&
                Objects.equals(data, baseEvent.data) &&
                Objects.equals(extras, baseEvent.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, data, extras);
    }

    @Override
    public String toString() {
        return "BaseEvent{" +
                "type=" + type +
                ", data=" + data +
                ", extras=" + extras +
                '}';
    }
}
