/*
 * Static helper that asks a CoreModule for an AudioManager from the given Context. A null result
 * raises NullPointerException instead of being returned.
 */
package com.lanvovo.android.injection.modules;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class CoreModule_GetAudioManagerFactory implements Provider {
  public static AudioManager getAudioManager(CoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getAudioManager(context));
  }
}
