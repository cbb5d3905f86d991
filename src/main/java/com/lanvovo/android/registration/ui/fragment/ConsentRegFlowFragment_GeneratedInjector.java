/*
 * Declares the one method that fills the injected fields of a ConsentRegFlowFragment instance.
 */
package com.lanvovo.android.registration.ui.fragment;

public interface ConsentRegFlowFragment_GeneratedInjector {
  void injectConsentRegFlowFragment(ConsentRegFlowFragment consentRegFlowFragment);
}
