/*
 * Supplies the fully qualified InviteViewModel class name as a constant; the class has no
 * instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class InviteViewModel_HiltModules$KeyModule {
  private InviteViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.InviteViewModel";
  }
}
