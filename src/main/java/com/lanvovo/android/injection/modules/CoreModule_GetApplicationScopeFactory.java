/*
 * Static helper that returns the CoroutineScope a CoreModule instance provides. A null result is
 * rejected with NullPointerException by checkNotNullFromProvides rather than passed on.
 */
package com.lanvovo.android.injection.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class CoreModule_GetApplicationScopeFactory implements Provider {
  public static CoroutineScope getApplicationScope(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplicationScope());
  }
}
