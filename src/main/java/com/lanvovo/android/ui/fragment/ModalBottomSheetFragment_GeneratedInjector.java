/*
 * Declares the one method that receives a ModalBottomSheetFragment for dependency injection.
 */
package com.lanvovo.android.ui.fragment;

public interface ModalBottomSheetFragment_GeneratedInjector {
  void injectModalBottomSheetFragment(ModalBottomSheetFragment ModalBottomSheetFragment);
}
