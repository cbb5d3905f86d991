/*
 * Provider of the AttachmentInfoViewModel name string: get and the static provide both return the
 * key module's value after Dagger's non-null check.
 */
package com.lanvovo.android.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AttachmentInfoViewModel_HiltModules$KeyModule.provide());
  }
}
