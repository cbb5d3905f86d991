/*
 * Static helper that asks the attachments module for a CryptoControl built from the context and
 * storage strategy, failing fast if the module returns null.
 */
package com.lanvovo.android.attachments.injection.modules;

import android.content.Context;

import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.persistence.strategy.StorageStrategy;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AttachmentsModule_ProvideCryptoControlFactory implements Provider<CryptoControl> {
  public static CryptoControl provideCryptoControl(AttachmentsModule instance, Context context,
      StorageStrategy storageStrategy) {
    // The null check turns a null from the module into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoControl(context, storageStrategy));
  }
}
