/*
 * Declares the single method that injects dependencies into a ReferenceAttachmentFragment.
 */
package com.lanvovo.android.attachments.ui;

public interface ReferenceAttachmentFragment_GeneratedInjector {
  void injectReferenceAttachmentFragment(ReferenceAttachmentFragment referenceAttachmentFragment);
}
