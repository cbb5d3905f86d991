/*
 * Static helpers that assign each dependency directly onto the fragment's public fields.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import android.content.SharedPreferences;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.tompoes.util.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LanvovoCameraFragment_MembersInjector {
  // Each helper only assigns and checks nothing, so the instance passed in is what the fragment
  // later uses.
  public static void injectMediaControl(LanvovoCameraFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectSharedPreferences(LanvovoCameraFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectEventBus(LanvovoCameraFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
