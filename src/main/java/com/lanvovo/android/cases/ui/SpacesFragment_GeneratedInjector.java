package com.lanvovo.android.cases.ui;

/** Generated entry point for an {@link Fragment}. */
public interface SpacesFragment_GeneratedInjector {
  /**
   * Hilt entry point that injects this fragment.
   */
  void injectSpacesFragment(SpacesFragment spacesFragment);
}
