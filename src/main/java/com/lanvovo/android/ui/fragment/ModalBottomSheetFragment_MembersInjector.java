package com.lanvovo.android.ui.fragment;

import com.lanvovo.android.repository.LanvovoRepository;

/**
 * Assigns the LanvovoRepository field of ModalBottomSheetFragment directly, with no validation.
 */
public abstract class ModalBottomSheetFragment_MembersInjector {
  public static void injectLanvovoRepository(ModalBottomSheetFragment instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }
}
