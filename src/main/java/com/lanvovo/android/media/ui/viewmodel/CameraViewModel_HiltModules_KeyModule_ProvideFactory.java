/*
 * Exposes the CameraViewModel name string as a javax.inject Provider; get() and provide() both
 * pass it through Dagger's non-null check.
 */
package com.lanvovo.android.media.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
    public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CameraViewModel_HiltModules$KeyModule.provide());
  }
}
