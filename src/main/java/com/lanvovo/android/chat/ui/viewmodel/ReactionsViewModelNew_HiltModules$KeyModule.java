/*
 * Returns the fully qualified ReactionsViewModelNew class name as a plain string key, unchanged.
 */
package com.lanvovo.android.chat.ui.viewmodel;

public final class ReactionsViewModelNew_HiltModules$KeyModule {
  private ReactionsViewModelNew_HiltModules$KeyModule() {}

  public static String provide() {
    return "com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew";
  }
}
