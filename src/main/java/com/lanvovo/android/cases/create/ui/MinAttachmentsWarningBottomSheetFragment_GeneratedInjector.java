/*
 * Declares the single method that injects dependencies into a
 * MinAttachmentsWarningBottomSheetFragment instance.
 */
package com.lanvovo.android.cases.create.ui;

public interface MinAttachmentsWarningBottomSheetFragment_GeneratedInjector {
  void injectMinAttachmentsWarningBottomSheetFragment(
      MinAttachmentsWarningBottomSheetFragment minAttachmentsWarningBottomSheetFragment);
}
