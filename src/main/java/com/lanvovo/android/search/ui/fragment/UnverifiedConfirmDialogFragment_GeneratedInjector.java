/*
 * Declares a single method that takes the dialog fragment so its dependencies can be injected.
 */
package com.lanvovo.android.search.ui.fragment;

public interface UnverifiedConfirmDialogFragment_GeneratedInjector {
  void injectUnverifiedConfirmDialogFragment(
      UnverifiedConfirmDialogFragment unverifiedConfirmDialogFragment);
}
