/*
 * Writes a MediaControl into a NetworkSearchFragment field. The value is stored without any null
 * check.
 */
package com.lanvovo.android.network.search.ui;

import com.lanvovo.android.control.MediaControl;

public abstract class NetworkSearchFragment_MembersInjector {
  public static void injectMediaControl(NetworkSearchFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
