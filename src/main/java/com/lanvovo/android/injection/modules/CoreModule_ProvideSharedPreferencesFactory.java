/*
 * Static helper that asks a CoreModule for the SharedPreferences built from the given Context. A
 * null result raises NullPointerException instead of being returned to callers.
 */
package com.lanvovo.android.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class CoreModule_ProvideSharedPreferencesFactory implements Provider {
  public static SharedPreferences provideSharedPreferences(CoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
