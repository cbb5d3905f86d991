/*
 * Static helper that asks a ControlModule for a CallControl built from a Context and an EventBus.
 * It throws NullPointerException instead of returning null if the module yields none.
 */
package com.lanvovo.android.injection.modules;

import android.content.Context;

import com.lanvovo.android.call.data.repository.CallControl;
import com.lanvovo.android.util.EventBus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ControlModule_GetCallControlFactory implements Provider {
  public static CallControl getCallControl(ControlModule instance, Context context,
      EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.getCallControl(context, eventBus));
  }
}
