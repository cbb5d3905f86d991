/*
 * Type the generated component uses to inject a TermsDialogFragment.
 */
package com.lanvovo.android.registration.ui.dialog;

public interface TermsDialogFragment_GeneratedInjector {
  void injectTermsDialogFragment(TermsDialogFragment termsDialogFragment);
}
