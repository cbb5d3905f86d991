package com.lanvovo.nucleus.android.media.editor.fragment;

import com.lanvovo.tompoes.util.EventBus;

public final class PhotoEditorOptionsFragment_MembersInjector {
  /**
   * Assigns the injected bus to the public field.
   */
  public static void injectEventBus(PhotoEditorOptionsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
