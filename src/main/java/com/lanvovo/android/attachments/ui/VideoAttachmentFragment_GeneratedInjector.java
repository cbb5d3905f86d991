/*
 * Declares the single method that injects dependencies into a VideoAttachmentFragment.
 */
package com.lanvovo.android.attachments.ui;

public interface VideoAttachmentFragment_GeneratedInjector {
  void injectVideoAttachmentFragment(VideoAttachmentFragment videoAttachmentFragment);
}
