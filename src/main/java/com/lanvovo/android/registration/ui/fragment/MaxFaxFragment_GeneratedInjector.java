/*
 * Declares the one method that fills the injected fields of a MaxFaxFragment instance.
 */
package com.lanvovo.android.registration.ui.fragment;

public interface MaxFaxFragment_GeneratedInjector {
  void injectMaxFaxFragment(MaxFaxFragment maxFaxFragment);
}
