/*
 * Static helpers that write a profile repository and a contact control straight into a fragment's
 * fields; each sets one field and can be called independently of the other.
 */
package com.lanvovo.android.search.ui.fragment;

import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.profile.repository.ProfileRepository;

public abstract class SendMyLinkBottomSheetFragment_MembersInjector {
  public static void injectProfileRepository(SendMyLinkBottomSheetFragment instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectContactControl(SendMyLinkBottomSheetFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }
}
