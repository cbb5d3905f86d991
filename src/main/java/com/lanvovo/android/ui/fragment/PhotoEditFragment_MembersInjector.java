/*
 * Sets PhotoEditFragment's media control and event bus, each by a static method that assigns its
 * argument directly to the matching field. The two calls can come in either order.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.util.EventBus;

public abstract class PhotoEditFragment_MembersInjector {
  public static void injectMediaControl(PhotoEditFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectEventBus(PhotoEditFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
