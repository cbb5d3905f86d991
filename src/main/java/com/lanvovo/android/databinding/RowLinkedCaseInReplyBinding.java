/*
 * Binds the row_linked_case_in_reply layout to final typed fields: a header frame, a
 * ConstraintLayout container and three text views under a FrameLayout root. inflate creates the
 * root detached, adds it to the parent on request and calls bind, which looks the five views up in
 * declaration order. A binding is returned only once all five are found. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first id that came back null.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

@SuppressWarnings("ALL")
public final class RowLinkedCaseInReplyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up by the same img_case_header id that RowLinkedCaseBinding uses; each bind searches
   * only under the root it is given.
   */
  @NonNull
  public final FrameLayout imgCaseHeader;

  @NonNull
  public final ConstraintLayout linkedCaseContainer;

  @NonNull
  public final TextView tvLinkedCaseDeleted;

  @NonNull
  public final TextView tvLinkedCaseDescription;

  @NonNull
  public final TextView tvLinkedCaseTitle;

  public RowLinkedCaseInReplyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imgCaseHeader, @NonNull ConstraintLayout linkedCaseContainer,
      @NonNull TextView tvLinkedCaseDeleted, @NonNull TextView tvLinkedCaseDescription,
      @NonNull TextView tvLinkedCaseTitle) {
    this.rootView = rootView;
    this.imgCaseHeader = imgCaseHeader;
    this.linkedCaseContainer = linkedCaseContainer;
    this.tvLinkedCaseDeleted = tvLinkedCaseDeleted;
    this.tvLinkedCaseDescription = tvLinkedCaseDescription;
    this.tvLinkedCaseTitle = tvLinkedCaseTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLinkedCaseInReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_linked_case_in_reply, parent, false);
    // The root is attached only when asked; with attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLinkedCaseInReplyBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent. If both
    // linked_case_container and tv_linked_case_title are missing, the message names
    // linked_case_container because its check comes first.
    missingId: {
      id = R.id.img_case_header;
      FrameLayout imgCaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgCaseHeader == null) {
        break missingId;
      }

      id = R.id.linked_case_container;
      ConstraintLayout linkedCaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkedCaseContainer == null) {
        break missingId;
      }

      id = R.id.tv_linked_case_deleted;
      TextView tvLinkedCaseDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedCaseDeleted == null) {
        break missingId;
      }

      id = R.id.tv_linked_case_description;
      TextView tvLinkedCaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedCaseDescription == null) {
        break missingId;
      }

      id = R.id.tv_linked_case_title;
      TextView tvLinkedCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedCaseTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type fails here with
      // ClassCastException after all five lookups succeed.
      return new RowLinkedCaseInReplyBinding((FrameLayout) rootView, imgCaseHeader,
          linkedCaseContainer, tvLinkedCaseDeleted, tvLinkedCaseDescription, tvLinkedCaseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
