/*
 * Exposes the AttachmentViewModel key string both as a Provider and through a static method,
 * checking the key module's value for null.
 */
package com.lanvovo.android.attachments.ui.viemwodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttachmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    // Delegates to the static method so both access paths return the same checked value.
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AttachmentViewModel_HiltModules$KeyModule.provide());
  }
}
