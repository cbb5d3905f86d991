/*
 * Static setters for the four injected MediaViewerFragment fields: event bus, contact control,
 * media control and screen navigator. Each writes its argument straight into the public field,
 * replacing any earlier value.
 */
package com.lanvovo.nucleus.android.media.ui.fragment;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.tompoes.util.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaViewerFragment_MembersInjector {
  // The event bus has to be set before onActivityCreated registers the fragment on it.
  public static void injectEventBus(MediaViewerFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectContactControl(MediaViewerFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectMediaControl(MediaViewerFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectScreenNavigator(MediaViewerFragment instance,
      ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }
}
