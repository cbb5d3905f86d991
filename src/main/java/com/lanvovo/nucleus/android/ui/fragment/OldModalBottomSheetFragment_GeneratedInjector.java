/*
 * Declares the method through which an OldModalBottomSheetFragment receives its dependencies.
 */
package com.lanvovo.nucleus.android.ui.fragment;

public interface OldModalBottomSheetFragment_GeneratedInjector {
  void injectOldModalBottomSheetFragment(OldModalBottomSheetFragment oldModalBottomSheetFragment);
}
