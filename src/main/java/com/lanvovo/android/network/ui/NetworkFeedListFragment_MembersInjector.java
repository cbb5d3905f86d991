/*
 * Fills two NetworkFeedListFragment fields, a MediaControl and a LanvovoRepository, through
 * separate static methods. Each method writes only its own field, without a null check.
 */
package com.lanvovo.android.network.ui;

import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.repository.LanvovoRepository;

public abstract class NetworkFeedListFragment_MembersInjector {
  public static void injectMediaControl(NetworkFeedListFragment instance,
      MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  /**
   * This method is independent of injectMediaControl, so the two can run in either order.
   */
  public static void injectLanvovoRepository(NetworkFeedListFragment instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }
}
