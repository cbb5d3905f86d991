/*
 * Static helper that builds a Client through a CoreModule from a Context, SharedPreferences and an
 * EventBus, so all three must be obtained first. A null result from the module raises
 * NullPointerException.
 */
package com.lanvovo.android.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvovo.android.Client;
import com.lanvovo.android.util.EventBus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class CoreModule_GetClientFactory implements Provider {
  public static Client getClient(CoreModule instance, Context context,
      SharedPreferences sharedPreferences, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.getClient(context, sharedPreferences, eventBus));
  }
}
