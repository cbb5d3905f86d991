/*
 * Declares the one method that receives a ModalDefinitionBottomSheetFragment for dependency
 * injection.
 */
package com.lanvovo.android.ui.fragment;

public interface ModalDefinitionBottomSheetFragment_GeneratedInjector {
  void injectModalDefinitionBottomSheetFragment(
      ModalDefinitionBottomSheetFragment ModalDefinitionBottomSheetFragment);
}
