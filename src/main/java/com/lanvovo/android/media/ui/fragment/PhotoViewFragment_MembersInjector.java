/*
 * Assigns a MediaControl straight to PhotoViewFragment's field, which therefore cannot be private.
 */
package com.lanvovo.android.media.ui.fragment;

import com.lanvovo.android.control.MediaControl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class PhotoViewFragment_MembersInjector {
  public static void injectMediaControl(PhotoViewFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
