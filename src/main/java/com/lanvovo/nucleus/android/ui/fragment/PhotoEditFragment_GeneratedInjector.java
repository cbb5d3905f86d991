/*
 * Declares the method through which a PhotoEditFragment receives its dependencies.
 */
package com.lanvovo.nucleus.android.ui.fragment;

public interface PhotoEditFragment_GeneratedInjector {
  void injectPhotoEditFragment(PhotoEditFragment photoEditFragment);
}
