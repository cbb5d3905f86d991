/*
 * Static setters, one per dependency, that write the media repository, media control and shared
 * preferences into the matching CameraFragment fields; each call overwrites whatever the field
 * held.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.repository.MediaRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraFragment_MembersInjector {
  public static void injectMediaRepository(CameraFragment instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectMediaControl(CameraFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectSharedPreferences(CameraFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
