/*
 * Static helper that asks a HelperModule for a RingerHelper built from the given Context.
 * checkNotNullFromProvides turns a null result into NullPointerException.
 */
package com.lanvovo.android.injection.modules;

import android.content.Context;

import com.lanvovo.android.call.utils.RingerHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class HelperModule_GetRingerHelperFactory implements Provider {
  public static RingerHelper getRingerHelper(HelperModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getRingerHelper(context));
  }
}
