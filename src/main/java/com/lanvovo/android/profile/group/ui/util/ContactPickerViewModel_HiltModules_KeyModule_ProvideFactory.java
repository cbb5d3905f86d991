/*
 * Exposes the ContactPickerViewModel key string as a Provider; get and static provide both return
 * it after Dagger's non-null check.
 */
package com.lanvovo.android.profile.group.ui.util;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactPickerViewModel_HiltModules$KeyModule.provide());
  }
}
