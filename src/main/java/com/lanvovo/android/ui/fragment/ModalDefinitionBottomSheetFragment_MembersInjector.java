package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.repository.LanvovoRepository;

/**
 * Assigns the LanvovoRepository field of ModalDefinitionBottomSheetFragment directly, with no
 * validation.
 */
public abstract class ModalDefinitionBottomSheetFragment_MembersInjector {
  public static void injectLanvovoRepository(ModalDefinitionBottomSheetFragment instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }
}
