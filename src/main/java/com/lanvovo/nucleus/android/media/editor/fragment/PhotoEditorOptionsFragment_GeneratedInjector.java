package com.lanvovo.nucleus.android.media.editor.fragment;

public interface PhotoEditorOptionsFragment_GeneratedInjector {
  /**
   * Hilt entry point that injects this fragment's members.
   */
  void injectPhotoEditorOptionsFragment(PhotoEditorOptionsFragment photoEditorOptionsFragment);
}
