/*
 * Supplies the fully qualified MessageInfoViewModel class name as a constant; the class has no
 * instances.
 */
package com.lanvovo.android.ui.viewmodel;

public final class MessageInfoViewModel_HiltModules$KeyModule {
  private MessageInfoViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {
    return "com.lanvovo.android.ui.viewmodel.MessageInfoViewModel";
  }
}
