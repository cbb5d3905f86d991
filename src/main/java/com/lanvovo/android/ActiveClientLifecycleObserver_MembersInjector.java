/*
 * Sets the observer's mediaControl and lanvovoRepository fields directly, one static method per
 * field, so those fields must stay visible to this package; no null check is made.
 */
package com.lanvovo.android;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.repository.LanvovoRepository;

public final class ActiveClientLifecycleObserver_MembersInjector {

  public static void injectMediaControl(ActiveClientLifecycleObserver instance,
      MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectLanvovoRepository(ActiveClientLifecycleObserver instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }
}
