/*
 * Declares the one method that injects dependencies into a DiagnosticsFragment.
 */
package com.lanvovo.android.settings.ui.fragment;

public interface DiagnosticsFragment_GeneratedInjector {
  void injectDiagnosticsFragment(DiagnosticsFragment diagnosticsFragment);
}
