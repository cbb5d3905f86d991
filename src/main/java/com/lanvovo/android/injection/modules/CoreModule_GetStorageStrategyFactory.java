/*
 * Static helper that asks a CoreModule for the StorageStrategy built from the given Context. A
 * null result raises NullPointerException, so callers never receive a missing strategy.
 */
package com.lanvovo.android.injection.modules;

import android.content.Context;

import com.lanvovo.android.persistence.strategy.StorageStrategy;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class CoreModule_GetStorageStrategyFactory implements Provider {
  public static StorageStrategy getStorageStrategy(CoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getStorageStrategy(context));
  }
}
