package com.lanvovo.android.cases.ui;

/** Generated entry point for an {@link Fragment}. */
public interface CasesTermsDialogFragment_GeneratedInjector {
  /**
   * Hilt entry point that injects this dialog fragment.
   */
  void injectCasesTermsDialogFragment(CasesTermsDialogFragment casesTermsDialogFragment);
}
