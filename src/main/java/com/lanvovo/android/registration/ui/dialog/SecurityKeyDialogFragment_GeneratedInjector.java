/*
 * Type the generated component uses to inject a SecurityKeyDialogFragment.
 */
package com.lanvovo.android.registration.ui.dialog;

public interface SecurityKeyDialogFragment_GeneratedInjector {
  void injectSecurityKeyDialogFragment(
      SecurityKeyDialogFragment securityKeyDialogFragment);
}
