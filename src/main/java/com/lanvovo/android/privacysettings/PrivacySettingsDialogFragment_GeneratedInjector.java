/*
 * Declares the entry point that performs member injection into a PrivacySettingsDialogFragment.
 */
package com.lanvovo.android.privacysettings;

public interface PrivacySettingsDialogFragment_GeneratedInjector {
  void injectPrivacySettingsDialogFragment(
      PrivacySettingsDialogFragment privacySettingsDialogFragment);
}
