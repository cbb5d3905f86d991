/*
 * Assigns the given MediaControl directly to ProfilePictureEditFragment's injected mediaControl
 * field, without any checks.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.control.MediaControl;

public abstract class ProfilePictureEditFragment_MembersInjector {
  public static void injectMediaControl(ProfilePictureEditFragment instance,
      MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
