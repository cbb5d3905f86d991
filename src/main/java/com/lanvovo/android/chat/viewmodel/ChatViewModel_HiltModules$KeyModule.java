/*
 * Supplies the fully qualified class name of ChatViewModel as a constant key.
 */
package com.lanvovo.android.chat.viewmodel;

public final class ChatViewModel_HiltModules$KeyModule {
  private ChatViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    return "com.lanvovo.android.chat.viewmodel.ChatViewModel";
  }
}
