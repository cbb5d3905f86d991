/*
 * Writes each of four dependencies straight into the matching field of a SecurePhotosFragment, one
 * static method per field, with no null checks. The fields must be reachable from this package and
 * non-final for these assignments to compile.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.tompoes.util.EventBus;

public final class SecurePhotosFragment_MembersInjector {
  public static void injectEventBus(SecurePhotosFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMediaControl(SecurePhotosFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectContactControl(SecurePhotosFragment instance,
      ContactControl contactControl) {
    instance.contactControl = contactControl;
  }

  public static void injectScreenNavigator(SecurePhotosFragment instance,
      ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }
}
