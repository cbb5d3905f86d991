/*
 * Declares the single method that injects dependencies into a NetworkTermsDialogFragment.
 */
package com.lanvovo.android.network.terms.ui;

public interface NetworkTermsDialogFragment_GeneratedInjector {
  void injectNetworkTermsDialogFragment(NetworkTermsDialogFragment networkTermsDialogFragment);
}
