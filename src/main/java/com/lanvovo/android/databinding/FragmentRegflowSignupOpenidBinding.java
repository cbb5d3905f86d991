/*
 * Gives typed access to the views of a sign-up layout whose root is a ScrollView, and is built by
 * the static bind method from a view tree inflated elsewhere. bind looks up each required child by
 * id, wraps the two included sub-layouts in their own bindings, and passes all of them to the
 * constructor. A missing view makes it throw rather than return a partial binding.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentRegflowSignupOpenidBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ComposeView buttonsCompose;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final IncludeGenericLoadingBinding loadingView;

  @NonNull
  public final ScrollView regFlowRootScrollview;

  @NonNull
  public final TextView regflowSecurityKeyText2;

  @NonNull
  public final IncludeRegflowTopheaderBinding topHeader;

  public FragmentRegflowSignupOpenidBinding(@NonNull ScrollView rootView,
      @NonNull ComposeView buttonsCompose, @NonNull LinearLayout content,
      @NonNull IncludeGenericLoadingBinding loadingView, @NonNull ScrollView regFlowRootScrollview,
      @NonNull TextView regflowSecurityKeyText2,
      @NonNull IncludeRegflowTopheaderBinding topHeader) {
    this.rootView = rootView;
    this.buttonsCompose = buttonsCompose;
    this.content = content;
    this.loadingView = loadingView;
    this.regFlowRootScrollview = regFlowRootScrollview;
    this.regflowSecurityKeyText2 = regflowSecurityKeyText2;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegflowSignupOpenidBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below with id still set to
    // the id last tried, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.buttons_compose;
      // findChildViewById searches only below rootView, not rootView itself, and yields null when
      // no child has the id.
      ComposeView buttonsCompose = ViewBindings.findChildViewById(rootView, id);
      if (buttonsCompose == null) {
        break missingId;
      }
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
      IncludeGenericLoadingBinding binding_loadingView = IncludeGenericLoadingBinding.bind(loadingView);
      // The root has no lookup because it is the scroll view itself; a root of another type throws
      // ClassCastException here.
      ScrollView regFlowRootScrollview = (ScrollView) rootView;
      id = R.id.regflow_security_key_text2;
      TextView regflowSecurityKeyText2 = ViewBindings.findChildViewById(rootView, id);
      if (regflowSecurityKeyText2 == null) {
        break missingId;
      }
      id = R.id.top_header;
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      IncludeRegflowTopheaderBinding binding_topHeader = IncludeRegflowTopheaderBinding.bind(topHeader);
      return new FragmentRegflowSignupOpenidBinding((ScrollView) rootView, buttonsCompose, content,
          binding_loadingView, regFlowRootScrollview, regflowSecurityKeyText2, binding_topHeader);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
