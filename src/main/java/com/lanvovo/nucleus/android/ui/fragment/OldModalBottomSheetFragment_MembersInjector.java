/*
 * Assigns a MainRepository to an OldModalBottomSheetFragment's mainRepository field through a
 * static helper.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import com.lanvovo.android.repository.MainRepository;

public final class OldModalBottomSheetFragment_MembersInjector {
  public static void injectMainRepository(OldModalBottomSheetFragment instance,
      MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }
}
