/*
 * Static helper that asks the attachments module for a MediaControl built from the context and
 * event bus, failing fast with a NullPointerException if the module returns null.
 */
package com.lanvovo.android.attachments.injection.modules;

import android.content.Context;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.util.EventBus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AttachmentsModule_ProvideMediaControlFactory implements Provider<MediaControl> {
  public static MediaControl provideMediaControl(AttachmentsModule instance, Context context,
      EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaControl(context, eventBus));
  }
}
