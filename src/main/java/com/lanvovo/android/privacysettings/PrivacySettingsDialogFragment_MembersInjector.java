/*
 * Sets the fragment's sharedPreferences field directly, after construction, so that field cannot
 * be private.
 */
package com.lanvovo.android.privacysettings;

import android.content.SharedPreferences;

public abstract class PrivacySettingsDialogFragment_MembersInjector {
  public static void injectSharedPreferences(
      PrivacySettingsDialogFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
