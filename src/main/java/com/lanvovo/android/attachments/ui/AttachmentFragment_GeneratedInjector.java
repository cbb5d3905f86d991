/*
 * Declares the single method that injects dependencies into an AttachmentFragment.
 */
package com.lanvovo.android.attachments.ui;

public interface AttachmentFragment_GeneratedInjector {
  void injectAttachmentFragment(AttachmentFragment attachmentFragment);
}
