/*
 * Hilt entry point, installed in the fragment component, through which
 * VerificationCodeRegFlowFragment receives its injected dependencies.
 */
package com.lanvovo.android.registration.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VerificationCodeRegFlowFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VerificationCodeRegFlowFragment_GeneratedInjector {
  /**
   * Called by the generated Hilt base class to inject the fragment.
   */
  void injectVerificationCodeRegFlowFragment(VerificationCodeRegFlowFragment verificationCodeRegFlowFragment);
}
