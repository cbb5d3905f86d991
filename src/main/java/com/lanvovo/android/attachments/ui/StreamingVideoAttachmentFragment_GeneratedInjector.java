/*
 * Declares the single method that injects dependencies into a StreamingVideoAttachmentFragment
 * instance.
 */
package com.lanvovo.android.attachments.ui;

public interface StreamingVideoAttachmentFragment_GeneratedInjector {
  void injectStreamingVideoAttachmentFragment(
      StreamingVideoAttachmentFragment streamingVideoAttachmentFragment);
}
