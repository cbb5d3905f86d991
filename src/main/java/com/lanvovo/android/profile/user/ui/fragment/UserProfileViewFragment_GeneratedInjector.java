/*
 * Declares the method through which Hilt injects this fragment's dependencies.
 */
package com.lanvovo.android.profile.user.ui.fragment;

public interface UserProfileViewFragment_GeneratedInjector {
  void injectUserProfileViewFragment(UserProfileViewFragment userProfileViewFragment);
}
