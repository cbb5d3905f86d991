/*
 * Returns the fully qualified MyProfileEditViewModel class name as a fixed string key.
 */
package com.lanvovo.android.profile.user.viewmodel;

public final class MyProfileEditViewModel_HiltModules$KeyModule {
  private MyProfileEditViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    String key = "com.lanvovo.android.profile.user.viewmodel.MyProfileEditViewModel";
    return key;
  }
}
