/*
 * Writes the repository straight into the fragment's field, which therefore must be non-private
 * and set before the fragment uses it.
 */
package com.lanvovo.android.core.ui.fragment;

import com.lanvovo.android.repository.LanvovoRepository;

public abstract class MainTabHolderFragment_MembersInjector {
  public static void injectLanvovoRepository(MainTabHolderFragment instance,
      LanvovoRepository lanvovoRepository) {
    instance.lanvovoRepository = lanvovoRepository;
  }
}
