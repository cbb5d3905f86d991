package com.lanvovo.nucleus.android.media.editor.fragment;

import com.lanvovo.tompoes.util.EventBus;

public final class MediaPreviewOptionsFragment_MembersInjector {
  /**
   * Assigns the injected bus to the public field.
   */
  public static void injectEventBus(MediaPreviewOptionsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
