/*
 * Sets the event bus and media control fields of a BaseMediaPreviewActivity; each static method
 * writes one supplied value onto the given instance and does nothing else.
 */
package com.lanvovo.nucleus.android.media.ui.activity;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.tompoes.util.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseMediaPreviewActivity_MembersInjector {
  public static void injectMediaControl(BaseMediaPreviewActivity instance,
      MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectEventBus(BaseMediaPreviewActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
