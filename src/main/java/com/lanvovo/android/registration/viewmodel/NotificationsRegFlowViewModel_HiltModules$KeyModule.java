/*
 * Gives one constant string naming a view model class; the class holds no state and cannot be
 * instantiated.
 */
package com.lanvovo.android.registration.viewmodel;

public final class NotificationsRegFlowViewModel_HiltModules$KeyModule {
  private NotificationsRegFlowViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.registration.viewmodel.NotificationsRegFlowViewModel";
  }
}
