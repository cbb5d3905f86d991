/*
 * Generic base for the app's events: a type value, an optional payload and an optional mutable
 * bundle of extras. Equality and hashing cover all three, so events compare by value.
 */
package com.lanvovo.tompoes.android.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public abstract class BaseEvent <T,D>{

    public final T type;
    public final D data;

    public Bundle extras;

    public BaseEvent(T type){
        this(type, null);
    }

    public BaseEvent(T type, @Nullable D data){
        this.type = type;
        this.data = data;
    }

    public T getType() {
        return type;
    }

    @Nullable
    public D getData() {
        return data;
    }

    /**
     * Returns this same instance cast to whatever event subtype the caller expects, so calls can
     * be chained on a subclass. The cast is unchecked, so asking for the wrong subtype fails with
     * a ClassCastException at the call site.
     */
    public synchronized @NonNull <O extends BaseEvent<T,D>> O setExtras(@Nullable Bundle extras) {
        this.extras = extras;
        return (O)this;
    }

    @Nullable
    public synchronized Bundle getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        // Uses getClass rather than instanceof, so events of different subclasses never compare
        // equal, even with the same type and data.
        if(o == null || getClass() != o.getClass()){
            return false;
        }
        BaseEvent<?,?> baseEvent = (BaseEvent<?,?>) o;
        return Objects.equals(type, baseEvent.type) && Objects.equals(data, baseEvent.data) && Objects.equals(extras, baseEvent.extras);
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
