/*
 * Writes a MediaControl into a NetworkDetailFragment field. No null check is made, so whatever is
 * passed is stored.
 */
package com.lanvovo.android.network.networkdetail.ui;

import com.lanvovo.android.control.MediaControl;

public abstract class NetworkDetailFragment_MembersInjector {
  public static void injectMediaControl(NetworkDetailFragment instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
