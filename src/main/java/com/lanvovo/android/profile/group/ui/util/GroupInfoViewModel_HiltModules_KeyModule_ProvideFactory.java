/*
 * Exposes the GroupInfoViewModel key string as a Provider; get and static provide both return it
 * after Dagger's non-null check.
 */
package com.lanvovo.android.profile.group.ui.util;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupInfoViewModel_HiltModules$KeyModule.provide());
  }
}
