/*
 * Wraps the privacy settings dialog layout so callers get typed, non-null references to its views
 * instead of looking them up by id. A root view comes either from one of the inflate methods,
 * which inflate the layout resource and may attach it, or straight from the caller. bind then
 * looks up every required child, stops at the first absent one with an exception, and builds an
 * immutable holder. The included privacy list section is exposed as its own nested binding, not as
 * a plain view.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentPrivacySettingsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allContent;

  @NonNull
  public final TextView btnConfirmPrivacySettings;

  @NonNull
  public final TextView privacyDescription;

  @NonNull
  public final IncludePrivacySettingsCommonLayoutBinding privacyList;

  @NonNull
  public final TextView privacyTitle;

  @NonNull
  public final NestedScrollView scrollContent;

  public FragmentPrivacySettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allContent, @NonNull TextView btnConfirmPrivacySettings,
      @NonNull TextView privacyDescription, @NonNull IncludePrivacySettingsCommonLayoutBinding privacyList,
      @NonNull TextView privacyTitle, @NonNull NestedScrollView scrollContent) {
    this.rootView = rootView;
    this.allContent = allContent;
    this.btnConfirmPrivacySettings = btnConfirmPrivacySettings;
    this.privacyDescription = privacyDescription;
    this.privacyList = privacyList;
    this.privacyTitle = privacyTitle;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacySettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets parent supply layout params without attaching;
    // attaching is done by addView below, so bind sees the same detached-or-attached root either
    // way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_privacy_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacySettingsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are absent the error names only the
      // first one listed here.
      id = R.id.all_content;
      ConstraintLayout allContent = ViewBindings.findChildViewById(rootView, id);
      if (allContent == null) {
        break missingId;
      }

      id = R.id.btn_confirm_privacy_settings;
      TextView btnConfirmPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPrivacySettings == null) {
        break missingId;
      }

      id = R.id.privacy_description;
      TextView privacyDescription = ViewBindings.findChildViewById(rootView, id);
      if (privacyDescription == null) {
        break missingId;
      }

      id = R.id.privacy_list;
      View privacyList = ViewBindings.findChildViewById(rootView, id);
      if (privacyList == null) {
        break missingId;
      }
      // The include is found by its include id and then handed to the nested binding, which
      // resolves the views inside that sub-layout.
      IncludePrivacySettingsCommonLayoutBinding binding_privacyList = IncludePrivacySettingsCommonLayoutBinding.bind(privacyList);

      id = R.id.privacy_title;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentPrivacySettingsDialogBinding((ConstraintLayout) rootView, allContent,
          btnConfirmPrivacySettings, privacyDescription, binding_privacyList, privacyTitle,
          scrollContent);
    }
    // Reached only through a break, with id still holding the missing view's resource id;
    // getResourceName turns it into a full name of the form package:id/privacy_title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
