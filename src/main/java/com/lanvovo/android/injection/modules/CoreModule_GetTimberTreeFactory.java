/*
 * Static factory returning the Timber.Tree that CoreModule builds from the app context, throwing
 * if the module returns null.
 */
package com.lanvovo.android.injection.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import timber.log.Timber;

public final class CoreModule_GetTimberTreeFactory
{
  public static Timber.Tree getTimberTree(CoreModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.getTimberTree(appContext));
  }
}
