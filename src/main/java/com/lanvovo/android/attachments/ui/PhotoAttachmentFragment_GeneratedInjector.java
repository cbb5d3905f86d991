/*
 * Declares the single method that injects dependencies into a PhotoAttachmentFragment.
 */
package com.lanvovo.android.attachments.ui;

public interface PhotoAttachmentFragment_GeneratedInjector {
  void injectPhotoAttachmentFragment(PhotoAttachmentFragment photoAttachmentFragment);
}
