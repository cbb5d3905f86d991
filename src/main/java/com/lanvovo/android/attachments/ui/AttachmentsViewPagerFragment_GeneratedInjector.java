/*
 * Declares the single method that injects dependencies into an AttachmentsViewPagerFragment.
 */
package com.lanvovo.android.attachments.ui;

public interface AttachmentsViewPagerFragment_GeneratedInjector {
  void injectAttachmentsViewPagerFragment(AttachmentsViewPagerFragment attachmentsViewPagerFragment);
}
