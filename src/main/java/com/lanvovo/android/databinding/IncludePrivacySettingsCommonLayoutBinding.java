/*
 * Wraps a layout that is just a RecyclerView, exposed both as rootView and as privacySettingsList.
 */
package com.lanvovo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IncludePrivacySettingsCommonLayoutBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView privacySettingsList;

  public IncludePrivacySettingsCommonLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView privacySettingsList) {
    this.rootView = rootView;
    this.privacySettingsList = privacySettingsList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePrivacySettingsCommonLayoutBinding bind(@NonNull View rootView) {
    // No lookup runs that could fail on a missing root, so null is rejected explicitly with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView privacySettingsList = (RecyclerView) rootView;

    return new IncludePrivacySettingsCommonLayoutBinding((RecyclerView) rootView,
        privacySettingsList);
  }
}
