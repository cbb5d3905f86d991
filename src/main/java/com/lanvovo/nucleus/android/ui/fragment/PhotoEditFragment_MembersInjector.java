/*
 * Static helpers that assign a MediaControl and an EventBus to the matching fields of a
 * PhotoEditFragment, one dependency per call, with no check on the value passed.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.tompoes.util.EventBus;

public final class PhotoEditFragment_MembersInjector {
  public static void injectMediaControl(PhotoEditFragment instance,
      MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectEventBus(PhotoEditFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
