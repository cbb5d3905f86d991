/*
 * Returns the fully qualified UserProfileAssociationViewModel class name as a fixed string key,
 * through one static method.
 */
package com.lanvovo.android.profile.user.viewmodel;

public final class UserProfileAssociationViewModel_HiltModules$KeyModule {
  private UserProfileAssociationViewModel_HiltModules$KeyModule() {
  }

  public static String provide() {

    String key = "com.lanvovo.android.profile.user.viewmodel.UserProfileAssociationViewModel";
    return key;
  }
}
