/*
 * Stores the injected MediaControl in the activity's public field, which getMediaControl returns.
 */
package com.lanvovo.android.ui.util;

import com.lanvovo.android.control.MediaControl;

public final class BasePhotoEditorActivity_MembersInjector {
  public static void injectMediaControl(BasePhotoEditorActivity instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
