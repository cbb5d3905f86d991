/*
 * Supplies OnboardingInboxTeamViewModel's class-name key from the key module to Hilt; get() and
 * the static provide() both return it and reject null.
 */
package com.lanvovo.android.teamhandle.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingInboxTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnboardingInboxTeamViewModel_HiltModules$KeyModule.provide());
  }
}
