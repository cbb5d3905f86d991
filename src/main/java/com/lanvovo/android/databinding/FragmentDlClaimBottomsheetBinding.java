/*
 * Holds typed references to the fragment_dl_claim_bottomsheet layout. It has a NestedScrollView
 * root with a call-to-action button, four separate dismiss buttons, a retry button, a circular
 * progress indicator, a link text and four content containers. Only bind is offered, so the caller
 * inflates the layout itself and passes its root in. bind checks all twelve children in a fixed
 * order and stops at the first missing one. Showing or hiding the content containers is left to
 * the code that holds the binding.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanvovo.android.R;

public final class FragmentDlClaimBottomsheetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView btnCta;

  /**
   * btnDismiss through btnDismiss4 are four distinct views under four ids; bind requires every
   * one, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView btnDismiss2;

  @NonNull
  public final TextView btnDismiss3;

  @NonNull
  public final TextView btnDismiss4;

  @NonNull
  public final TextView btnTryAgain;

  /**
   * Material CircularProgressIndicator; the layout must use that class under claim_progress, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator claimProgress;

  /**
   * content and the three content* containers below are separate LinearLayoutCompat views, and
   * each is required.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final LinearLayoutCompat contentFailAlreadyConnected;

  @NonNull
  public final LinearLayoutCompat contentFailConnect;

  @NonNull
  public final LinearLayoutCompat contentSuccess;

  @NonNull
  public final TextView dlClaimLink;

  public FragmentDlClaimBottomsheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnCta, @NonNull TextView btnDismiss, @NonNull TextView btnDismiss2,
      @NonNull TextView btnDismiss3, @NonNull TextView btnDismiss4, @NonNull TextView btnTryAgain,
      @NonNull CircularProgressIndicator claimProgress, @NonNull LinearLayoutCompat content,
      @NonNull LinearLayoutCompat contentFailAlreadyConnected,
      @NonNull LinearLayoutCompat contentFailConnect, @NonNull LinearLayoutCompat contentSuccess,
      @NonNull TextView dlClaimLink) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.btnDismiss = btnDismiss;
    this.btnDismiss2 = btnDismiss2;
    this.btnDismiss3 = btnDismiss3;
    this.btnDismiss4 = btnDismiss4;
    this.btnTryAgain = btnTryAgain;
    this.claimProgress = claimProgress;
    this.content = content;
    this.contentFailAlreadyConnected = contentFailAlreadyConnected;
    this.contentFailConnect = contentFailConnect;
    this.contentSuccess = contentSuccess;
    this.dlClaimLink = dlClaimLink;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The root must already be inflated from fragment_dl_claim_bottomsheet and must be a
   * NestedScrollView for the final cast to succeed.
   */
  @NonNull
  public static FragmentDlClaimBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_cta;
      TextView btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_dismiss2;
      TextView btnDismiss2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss2 == null) {
        break missingId;
      }

      id = R.id.btn_dismiss3;
      TextView btnDismiss3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss3 == null) {
        break missingId;
      }

      id = R.id.btn_dismiss4;
      TextView btnDismiss4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss4 == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.claim_progress;
      CircularProgressIndicator claimProgress = ViewBindings.findChildViewById(rootView, id);
      if (claimProgress == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_fail_already_connected;
      LinearLayoutCompat contentFailAlreadyConnected = ViewBindings.findChildViewById(rootView, id);
      if (contentFailAlreadyConnected == null) {
        break missingId;
      }

      id = R.id.content_fail_connect;
      LinearLayoutCompat contentFailConnect = ViewBindings.findChildViewById(rootView, id);
      if (contentFailConnect == null) {
        break missingId;
      }

      id = R.id.content_success;
      LinearLayoutCompat contentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (contentSuccess == null) {
        break missingId;
      }

      id = R.id.dl_claim_link;
      TextView dlClaimLink = ViewBindings.findChildViewById(rootView, id);
      if (dlClaimLink == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all twelve lookups pass, so a missing
      // child is reported before a wrong root type.
      return new FragmentDlClaimBottomsheetBinding((NestedScrollView) rootView, btnCta, btnDismiss,
          btnDismiss2, btnDismiss3, btnDismiss4, btnTryAgain, claimProgress, content,
          contentFailAlreadyConnected, contentFailConnect, contentSuccess, dlClaimLink);
    }
    // Names the first missing id in lookup order; for example, with btn_dismiss3 absent and every
    // earlier view present, id is R.id.btn_dismiss3, the message ends in "id/btn_dismiss3", and
    // later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
