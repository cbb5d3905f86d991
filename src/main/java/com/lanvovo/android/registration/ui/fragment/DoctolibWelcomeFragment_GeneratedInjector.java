/*
 * Declares the one method that fills the injected fields of the welcome fragment passed to it.
 */
package com.lanvovo.android.registration.ui.fragment;

public interface DoctolibWelcomeFragment_GeneratedInjector {
  void injectDoctolibWelcomeFragment(DoctolibWelcomeFragment doctolibWelcomeFragment);
}
