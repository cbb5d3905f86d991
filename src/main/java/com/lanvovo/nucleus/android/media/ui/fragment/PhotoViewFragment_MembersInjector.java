/*
 * Assigns a supplied MediaControl directly to PhotoViewFragment's mediaControl field, with no
 * checks.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

import com.lanvovo.android.control.MediaControl;

public final class PhotoViewFragment_MembersInjector {
  public static void injectMediaControl(PhotoViewFragment photoViewFragment,
      MediaControl mediaControl) {
    photoViewFragment.mediaControl = mediaControl;
  }
}
