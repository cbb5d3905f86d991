/*
 * Returns the fully qualified ChatViewModel class name as a plain string key.
 */
package com.lanvovo.android.chat.ui.viewmodel;

public final class ChatViewModel_HiltModules$KeyModule {
  private ChatViewModel_HiltModules$KeyModule() {}

  public static String provide() {
    return "com.lanvovo.android.chat.ui.viewmodel.ChatViewModel";
  }
}
