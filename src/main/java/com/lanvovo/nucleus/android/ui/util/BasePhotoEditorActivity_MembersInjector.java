/*
 * Assigns the supplied MediaControl to the activity's public mediaControl field during injection.
 */
package com.lanvovo.nucleus.android.ui.util;

import com.lanvovo.android.control.MediaControl;

public final class BasePhotoEditorActivity_MembersInjector {

  public static void injectMediaControl(BasePhotoEditorActivity instance, MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
