/*
 * Static helper that asks a CoreModule for the EventBus built from the given Context. A null
 * result raises NullPointerException instead of being returned.
 */
package com.lanvovo.android.injection.modules;

import android.content.Context;

import com.lanvovo.android.util.EventBus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class CoreModule_GetEventBusFactory implements Provider {
  public static EventBus getEventBus(CoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getEventBus(context));
  }
}
