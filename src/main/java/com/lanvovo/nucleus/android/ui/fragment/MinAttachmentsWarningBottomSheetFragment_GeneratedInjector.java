/*
 * Declares the method through which a MinAttachmentsWarningBottomSheetFragment instance receives
 * its dependencies.
 */
package com.lanvovo.nucleus.android.ui.fragment;

public interface MinAttachmentsWarningBottomSheetFragment_GeneratedInjector {
  void injectMinAttachmentsWarningBottomSheetFragment(
      MinAttachmentsWarningBottomSheetFragment minAttachmentsWarningBottomSheetFragment);
}
