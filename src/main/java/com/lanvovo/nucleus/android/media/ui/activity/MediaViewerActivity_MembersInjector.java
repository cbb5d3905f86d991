/*
 * Assigns five dependencies to a MediaViewerActivity: contact and conversation controls, media
 * control, event bus and screen navigator. Each static method writes one supplied value straight
 * into the matching field of the given instance and does nothing else. The fields must therefore
 * be reachable from this package, and they hold only what the caller passes. The order in which
 * the methods are called does not matter.
 */
package com.lanvovo.nucleus.android.media.ui.activity;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.tompoes.util.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaViewerActivity_MembersInjector {
  public static void injectContactControl(MediaViewerActivity instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectMediaControl(MediaViewerActivity instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectEventBus(MediaViewerActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectScreenNavigator(MediaViewerActivity instance,
      ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectConversationControl(MediaViewerActivity instance,
      ConversationControl conversationControl) {
    instance.conversationControl = conversationControl;
  }
}
