/*
 * Hilt entry point installed in the fragment component: that component implements this interface,
 * and calling injectPinGuardianFragment fills in the PinGuardianFragment's injected members.
 */
package com.lanvovo.android.security.screenguardian.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PinGuardianFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PinGuardianFragment_GeneratedInjector {
  void injectPinGuardianFragment(PinGuardianFragment fragment);
}
