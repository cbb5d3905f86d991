/*
 * Single-method interface that takes the bottom sheet fragment for injection.
 */
package com.lanvovo.android.search.ui.fragment;

public interface SendMyLinkBottomSheetFragment_GeneratedInjector {
  void injectSendMyLinkBottomSheetFragment(
      SendMyLinkBottomSheetFragment sendMyLinkBottomSheetFragment);
}
