/*
 * Declares the injection method for PinRegFlowFragment's dependencies.
 */
package com.lanvovo.android.registration.ui.fragment;

public interface PinRegFlowFragment_GeneratedInjector {
  void injectPinRegFlowFragment(PinRegFlowFragment pinRegFlowFragment);
}
