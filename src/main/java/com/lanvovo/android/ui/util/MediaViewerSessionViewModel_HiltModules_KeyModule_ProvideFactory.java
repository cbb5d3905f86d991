/*
 * Provider for that string key: get delegates to the static provide, which returns the key
 * module's value after a Dagger not-null check.
 */
package com.lanvovo.android.ui.util;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MediaViewerSessionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MediaViewerSessionViewModel_HiltModules$KeyModule.provide());
  }
}
