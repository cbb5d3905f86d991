/*
 * Writes the given ProfileRepository straight into a PhotoIdPreviewFragment's field, storing a
 * null argument as given.
 */
package com.lanvovo.android.profile.verification.ui.fragment;

import com.lanvovo.android.profile.repository.ProfileRepository;

public abstract class PhotoIdPreviewFragment_MembersInjector {
  public static void injectProfileRepository(PhotoIdPreviewFragment instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
