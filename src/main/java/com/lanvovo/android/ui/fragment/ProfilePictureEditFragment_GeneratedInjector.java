/*
 * Declares the one method that receives a ProfilePictureEditFragment for dependency injection.
 */
package com.lanvovo.android.ui.fragment;

public interface ProfilePictureEditFragment_GeneratedInjector {
  void injectProfilePictureEditFragment(ProfilePictureEditFragment ProfilePictureEditFragment);
}
