/*
 * Supplies the fully qualified ChatsViewModel class name as a constant; the class has no
 * instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class ChatsViewModel_HiltModules$KeyModule {
  private ChatsViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.ChatsViewModel";
  }
}
