/*
 * Declares the one method that receives a MessageInfoFragment for dependency injection.
 */
package com.lanvovo.android.ui.fragment;

public interface MessageInfoFragment_GeneratedInjector {
  void injectMessageInfoFragment(MessageInfoFragment MessageInfoFragment);
}
