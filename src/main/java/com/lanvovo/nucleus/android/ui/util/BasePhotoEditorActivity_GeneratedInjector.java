/*
 * Declares the injection entry that fills a BasePhotoEditorActivity's members.
 */
package com.lanvovo.nucleus.android.ui.util;

public interface BasePhotoEditorActivity_GeneratedInjector {
  void injectBasePhotoEditorActivity(BasePhotoEditorActivity basePhotoEditorActivity);
}
