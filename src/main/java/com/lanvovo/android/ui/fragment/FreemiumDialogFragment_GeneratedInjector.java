/*
 * Declares the one method that receives a FreemiumDialogFragment for dependency injection.
 */
package com.lanvovo.android.ui.fragment;

public interface FreemiumDialogFragment_GeneratedInjector {
  void injectFreemiumDialogFragment(FreemiumDialogFragment FreemiumDialogFragment);
}
