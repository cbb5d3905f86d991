/*
 * Declares the hook through which MyProfileEditFragment receives its dependencies.
 */
package com.lanvovo.android.profile.user.ui.fragment;

public interface MyProfileEditFragment_GeneratedInjector {
  void injectMyProfileEditFragment(MyProfileEditFragment myProfileEditFragment);
}
