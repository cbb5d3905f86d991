/*
 * Declares the single method that takes a ChatsFragment for dependency injection.
 */
package com.lanvovo.android.ui.fragment;

public interface ChatsFragment_GeneratedInjector {
  void injectChatsFragment(ChatsFragment ChatsFragment);
}
