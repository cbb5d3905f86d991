/*
 * Declares the component method that injects PhotoIdPreviewFragment's fields.
 */
package com.lanvovo.android.profile.verification.ui.fragment;

public interface PhotoIdPreviewFragment_GeneratedInjector {
  void injectPhotoIdPreviewFragment(PhotoIdPreviewFragment photoIdPreviewFragment);
}
