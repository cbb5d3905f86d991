/*
 * Hilt entry point, installed in the fragment component, through which the dependencies of
 * LanvovoCameraFragment are injected.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LanvovoCameraFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LanvovoCameraFragment_GeneratedInjector {
  void injectLanvovoCameraFragment(LanvovoCameraFragment lanvovoCameraFragment);
}
