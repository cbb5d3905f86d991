/*
 * Declares the single method that injects dependencies into an AudioAttachmentFragment.
 */
package com.lanvovo.android.attachments.ui;

public interface AudioAttachmentFragment_GeneratedInjector {
  void injectAudioAttachmentFragment(AudioAttachmentFragment audioAttachmentFragment);
}
