/*
 * Assigns the given MediaControl to the activity's field, which loadData uses to decrypt media and
 * to find the private temp dir.
 */
package com.lanvovo.nucleus.android.media.ui.activity;

import com.lanvovo.android.control.MediaControl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerActivity_MembersInjector {
  public static void injectMediaControl(VideoPlayerActivity instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
