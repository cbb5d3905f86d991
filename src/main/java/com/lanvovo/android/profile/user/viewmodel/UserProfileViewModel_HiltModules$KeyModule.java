/*
 * Returns the fully qualified UserProfileViewModel class name as a fixed string key.
 */
package com.lanvovo.android.profile.user.viewmodel;

public final class UserProfileViewModel_HiltModules$KeyModule {
  private UserProfileViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    String key = "com.lanvovo.android.profile.user.viewmodel.UserProfileViewModel";
    return key;
  }
}
