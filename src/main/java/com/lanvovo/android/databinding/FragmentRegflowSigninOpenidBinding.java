/*
 * Binds a screen whose ScrollView root holds a Compose host for buttons, a content column, a text
 * view and two includes: a loading view and a header. Only bind is offered, so the caller passes
 * an inflated root. bind looks up five children in order, wraps both includes in their own
 * bindings, and throws naming the first one missing. The root is exposed twice, as rootView and as
 * regFlowRootScrollview.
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

public final class FragmentRegflowSigninOpenidBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * ComposeView that hosts Jetpack Compose content in this view hierarchy; bind only finds it, and
   * setting its content is up to the caller.
   */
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

  public FragmentRegflowSigninOpenidBinding(@NonNull ScrollView rootView,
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
  public static FragmentRegflowSigninOpenidBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks run in field order; the first null decides which id the exception names.
      id = R.id.buttons_compose;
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
      // Include root found as a plain View, then passed to its nested binding, which resolves the
      // loading layout's views.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      IncludeGenericLoadingBinding binding_loadingView = IncludeGenericLoadingBinding.bind(loadingView);

      // Uses the root directly because findChildViewById only searches below the root. id is left
      // untouched, so later failures are still reported correctly.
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

      // Throws ClassCastException if bind was given a root that is not a ScrollView.
      return new FragmentRegflowSigninOpenidBinding((ScrollView) rootView, buttonsCompose, content,
          binding_loadingView, regFlowRootScrollview, regflowSecurityKeyText2, binding_topHeader);
    }
    // Reached only via break; id holds the first missing view's id, reported by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
