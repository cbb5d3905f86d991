/*
 * Declares the one method that receives a PhotoEditFragment for dependency injection.
 */
package com.lanvovo.android.ui.fragment;

public interface PhotoEditFragment_GeneratedInjector {
  void injectPhotoEditFragment(PhotoEditFragment PhotoEditFragment);
}
