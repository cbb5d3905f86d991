/*
 * Declares the one method that receives a DeleteMessageBottomSheetMenuFragment for dependency
 * injection.
 */
package com.lanvovo.android.ui.fragment;

public interface DeleteMessageBottomSheetMenuFragment_GeneratedInjector {
  void injectDeleteMessageBottomSheetMenuFragment(
      DeleteMessageBottomSheetMenuFragment DeleteMessageBottomSheetMenuFragment);
}
