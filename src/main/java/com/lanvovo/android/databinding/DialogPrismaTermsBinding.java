/*
 * Binds the dialog_prisma_terms layout with the same four children as DialogNetworkTermsBinding:
 * an accept button, a close icon, an included loading view and a WebView, under a RelativeLayout
 * root. Both inflate overloads funnel into bind, and the short one passes a null parent with no
 * attaching. bind fills the fields only after every child is found; the first absent one ends the
 * lookup with a NullPointerException naming its id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class DialogPrismaTermsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView acceptTermsBtn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final IncludeGenericLoadingBinding loading;

  @NonNull
  public final WebView webview;

  public DialogPrismaTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptTermsBtn, @NonNull ImageView close,
      @NonNull IncludeGenericLoadingBinding loading, @NonNull WebView webview) {
    this.rootView = rootView;
    this.acceptTermsBtn = acceptTermsBtn;
    this.close = close;
    this.loading = loading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrismaTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the root is created
    // without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrismaTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_prisma_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrismaTermsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.accept_terms_btn;
      TextView acceptTermsBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsBtn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // A generic View is enough to check presence; the typed wrapper comes from
      // IncludeGenericLoadingBinding.bind on the next step.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      IncludeGenericLoadingBinding binding_loading = IncludeGenericLoadingBinding.bind(loading);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // after all lookups succeed.
      return new DialogPrismaTermsBinding((RelativeLayout) rootView, acceptTermsBtn, close,
          binding_loading, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
