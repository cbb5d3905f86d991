/*
 * Provides the key module's string as a Provider; both get and the static provide return the same
 * value, rejected with an exception if null.
 */
package com.lanvovo.android.registration.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsRegFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationsRegFlowViewModel_HiltModules$KeyModule.provide());
  }
}
