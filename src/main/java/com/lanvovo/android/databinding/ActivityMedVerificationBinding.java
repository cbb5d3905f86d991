/*
 * Binds the activity_med_verification layout, whose root is a ScrollView, to typed fields. These
 * hold a content LinearLayout, a no-registration TextView, a RecyclerView, two title and text
 * views, and nested bindings for the included loading view and top header. inflate creates the
 * tree and passes its root to bind. bind looks up each child in field order, wraps the included
 * views in their own bindings, and throws a NullPointerException naming the first missing id. The
 * same ScrollView is exposed as both rootView and regFlowRootScrollview.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class ActivityMedVerificationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final IncludeGenericLoadingBinding loadingView;

  @NonNull
  public final TextView noMedicalRegistration;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView regFlowRootScrollview;

  @NonNull
  public final IncludeAppbarNolineBinding topHeader;

  @NonNull
  public final EmojiTextView verifyHealthText;

  @NonNull
  public final TextView verifyHealthTitle;

  public ActivityMedVerificationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout content, @NonNull IncludeGenericLoadingBinding loadingView,
      @NonNull TextView noMedicalRegistration, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView regFlowRootScrollview, @NonNull IncludeAppbarNolineBinding topHeader,
      @NonNull EmojiTextView verifyHealthText, @NonNull TextView verifyHealthTitle) {
    this.rootView = rootView;
    this.content = content;
    this.loadingView = loadingView;
    this.noMedicalRegistration = noMedicalRegistration;
    this.recyclerView = recyclerView;
    this.regFlowRootScrollview = regFlowRootScrollview;
    this.topHeader = topHeader;
    this.verifyHealthText = verifyHealthText;
    this.verifyHealthTitle = verifyHealthTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_med_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedVerificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and the first missing view breaks out to the error path with its
    // id.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The included layout's root is bound by its own binding class, which checks the views
      // inside it and throws on its own if one is missing.
      IncludeGenericLoadingBinding binding_loadingView = IncludeGenericLoadingBinding.bind(loadingView);

      id = R.id.no_medical_registration;
      TextView noMedicalRegistration = ViewBindings.findChildViewById(rootView, id);
      if (noMedicalRegistration == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This field has no lookup because it is the root view itself, so the cast needs a
      // ScrollView root.
      ScrollView regFlowRootScrollview = (ScrollView) rootView;

      id = R.id.top_header;
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      // Same pattern as the loading view: the found view is handed to the included layout's
      // binding.
      IncludeAppbarNolineBinding binding_topHeader = IncludeAppbarNolineBinding.bind(topHeader);

      id = R.id.verify_health_text;
      EmojiTextView verifyHealthText = ViewBindings.findChildViewById(rootView, id);
      if (verifyHealthText == null) {
        break missingId;
      }

      id = R.id.verify_health_title;
      TextView verifyHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyHealthTitle == null) {
        break missingId;
      }

      // Both rootView and regFlowRootScrollview receive the same ScrollView instance.
      return new ActivityMedVerificationBinding((ScrollView) rootView, content, binding_loadingView,
          noMedicalRegistration, recyclerView, regFlowRootScrollview, binding_topHeader,
          verifyHealthText, verifyHealthTitle);
    }
    // The resource name is resolved only on failure, from the id of the last attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
