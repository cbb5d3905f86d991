/*
 * Serves the MyProfileViewModel key string as a javax.inject Provider; get and the static provide
 * both return it after Dagger's non-null check.
 */
package com.lanvovo.android.profile.user.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyProfileViewModel_HiltModules$KeyModule.provide());
  }
}
