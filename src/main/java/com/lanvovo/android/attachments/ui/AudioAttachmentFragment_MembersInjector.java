/*
 * Assigns the MediaControl dependency directly to the fragment's mediaControl field, so that field
 * must stay non-private.
 */
package com.lanvovo.android.attachments.ui;

import com.lanvovo.android.control.MediaControl;

public abstract class AudioAttachmentFragment_MembersInjector {
  public static void injectMediaControl(AudioAttachmentFragment instance,
      MediaControl mediaControl) {
    instance.mediaControl = mediaControl;
  }
}
