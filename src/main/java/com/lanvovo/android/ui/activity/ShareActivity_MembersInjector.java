/*
 * Static setters that write the injected MediaControl and Client into ShareActivity's
 * package-visible fields during Hilt member injection.
 */
package com.lanvovo.android.ui.activity;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.MediaControl;

public abstract class ShareActivity_MembersInjector {
  public static void injectMediaControl(ShareActivity instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }

  public static void injectClient(ShareActivity instance, Client client) {
    instance.client = client;
  }
}
