/*
 * Declares a single method taking a DlClaimDialogFragment, which an implementing component uses to
 * inject into that fragment.
 */
package com.lanvovo.android.dlclaim.ui;

public interface DlClaimDialogFragment_GeneratedInjector {
  void injectDlClaimDialogFragment(
      DlClaimDialogFragment dlClaimDialogFragment);
}
