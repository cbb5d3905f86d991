/*
 * Declares the hook that injects the dependencies of a DiagnosticsFragment.
 */
package com.lanvovo.android.diagnostics.ui.fragment;

public interface DiagnosticsFragment_GeneratedInjector {
  void injectDiagnosticsFragment(DiagnosticsFragment diagnosticsFragment);
}
