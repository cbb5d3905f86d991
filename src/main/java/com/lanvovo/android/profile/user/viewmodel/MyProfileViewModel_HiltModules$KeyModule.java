/*
 * Returns the fully qualified MyProfileViewModel class name as a fixed string key.
 */
package com.lanvovo.android.profile.user.viewmodel;

public final class MyProfileViewModel_HiltModules$KeyModule {
  private MyProfileViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    String key = "com.lanvovo.android.profile.user.viewmodel.MyProfileViewModel";
    return key;
  }
}
