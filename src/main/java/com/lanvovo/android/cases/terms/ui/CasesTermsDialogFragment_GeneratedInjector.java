/*
 * Declares the hook a Hilt component uses to inject a CasesTermsDialogFragment.
 */
package com.lanvovo.android.cases.terms.ui;

public interface CasesTermsDialogFragment_GeneratedInjector {
  void injectCasesTermsDialogFragment(CasesTermsDialogFragment casesTermsDialogFragment);
}
