/*
 * Declares the hook through which MyProfileFragment receives its dependencies.
 */
package com.lanvovo.android.profile.user.ui.fragment;

public interface MyProfileFragment_GeneratedInjector {
  void injectMyProfileFragment(MyProfileFragment myProfileFragment);
}
