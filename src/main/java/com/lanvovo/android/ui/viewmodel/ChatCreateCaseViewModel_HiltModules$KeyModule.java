/*
 * Supplies the fully qualified ChatCreateCaseViewModel class name as a constant; the class has no
 * instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class ChatCreateCaseViewModel_HiltModules$KeyModule {
  private ChatCreateCaseViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel";
  }
}
