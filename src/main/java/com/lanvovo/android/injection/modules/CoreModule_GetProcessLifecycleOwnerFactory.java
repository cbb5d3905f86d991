/*
 * Static helper that returns the ProcessLifecycleOwner a CoreModule instance provides.
 * checkNotNullFromProvides rejects a null result with NullPointerException.
 */
package com.lanvovo.android.injection.modules;

import androidx.lifecycle.ProcessLifecycleOwner;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class CoreModule_GetProcessLifecycleOwnerFactory implements Provider {
  public static ProcessLifecycleOwner getProcessLifecycleOwner(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getProcessLifecycleOwner());
  }
}
