/*
 * Declares the single method that injects a SecurePhotosFragment's dependencies.
 */
package com.lanvovo.android.ui.fragment;

public interface SecurePhotosFragment_GeneratedInjector {
  void injectSecurePhotosFragment(SecurePhotosFragment securePhotosFragment);
}
