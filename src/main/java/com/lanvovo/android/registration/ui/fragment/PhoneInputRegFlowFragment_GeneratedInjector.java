/*
 * Declares the injection method for PhoneInputRegFlowFragment's dependencies.
 */
package com.lanvovo.android.registration.ui.fragment;

public interface PhoneInputRegFlowFragment_GeneratedInjector {
  void injectPhoneInputRegFlowFragment(PhoneInputRegFlowFragment phoneInputRegFlowFragment);
}
