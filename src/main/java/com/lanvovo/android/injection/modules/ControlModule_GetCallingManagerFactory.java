/*
 * Static helper that gets a CallingManager from a ControlModule, passing in the CallControl and
 * AudioManager it is built from. checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package com.lanvovo.android.injection.modules;

import android.media.AudioManager;

import com.lanvovo.android.call.data.repository.CallControl;
import com.lanvovo.android.call.utils.CallingManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ControlModule_GetCallingManagerFactory implements Provider {
  public static CallingManager getCallingManager(ControlModule instance, CallControl callControl,
      AudioManager audioManager) {
    return Preconditions.checkNotNullFromProvides(instance.getCallingManager(callControl, audioManager));
  }
}
