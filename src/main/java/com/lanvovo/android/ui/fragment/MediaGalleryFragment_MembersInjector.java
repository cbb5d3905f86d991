/*
 * Sets MediaGalleryFragment's event bus, media control and contact repository, each through its
 * own static method that assigns the argument directly to the same-named field. The methods share
 * no state, need no order and store null as given.
 */
package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.util.EventBus;

public abstract class MediaGalleryFragment_MembersInjector {
  public static void injectEventBus(MediaGalleryFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMediaControl(MediaGalleryFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectContactRepository(MediaGalleryFragment instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
