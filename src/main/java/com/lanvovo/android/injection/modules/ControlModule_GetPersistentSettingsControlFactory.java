/*
 * Static factory that passes the app context, SharedPreferences and EventBus to
 * ControlModule.getPersistentSettingsControl and returns what it builds. A null result is not
 * passed on: checkNotNullFromProvides throws instead, so callers can rely on a non-null control.
 */
package com.lanvovo.android.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvovo.nucleus.android.control.PersistentSettingsControl;
import com.lanvovo.tompoes.util.EventBus;

import dagger.internal.Preconditions;

public final class ControlModule_GetPersistentSettingsControlFactory
{
  public static PersistentSettingsControl getPersistentSettingsControl(ControlModule instance,
      Context appContext, SharedPreferences preferences, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.getPersistentSettingsControl(appContext, preferences, eventBus));
  }
}
