/*
 * Declares the method through which a MessageInfoFragment instance receives its dependencies.
 */
package com.lanvovo.nucleus.android.ui.fragment;

public interface MessageInfoFragment_GeneratedInjector {
  void injectMessageInfoFragment(MessageInfoFragment messageInfoFragment);
}
