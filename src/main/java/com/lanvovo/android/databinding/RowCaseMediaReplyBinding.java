/*
 * Binds the row_case_media_reply layout, whose root is a RelativeLayout. inflate builds the tree
 * and calls bind, which checks five ids in order. The three included sub-layouts (attachment,
 * contact info, reaction) each get their own binding, built from the include's root. The two
 * containers are kept as plain layouts. If any lookup returns null, bind throws a
 * NullPointerException that names that id instead of returning.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

/**
 * rowBody and rowContent are held as plain layouts, while the three includes are held as their
 * bindings. Callers therefore reach an include's children through its binding.
 */
public final class RowCaseMediaReplyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeRowChatMediaBinding attachmentInfo;

  @NonNull
  public final IncludeContactInfoRowChatWallPostBinding contactInfo;

  @NonNull
  public final ReactionBinding reaction;

  @NonNull
  public final FrameLayout rowBody;

  @NonNull
  public final RelativeLayout rowContent;

  public RowCaseMediaReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeRowChatMediaBinding attachmentInfo,
      @NonNull IncludeContactInfoRowChatWallPostBinding contactInfo,
      @NonNull ReactionBinding reaction, @NonNull FrameLayout rowBody,
      @NonNull RelativeLayout rowContent) {
    this.rootView = rootView;
    this.attachmentInfo = attachmentInfo;
    this.contactInfo = contactInfo;
    this.reaction = reaction;
    this.rowBody = rowBody;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaseMediaReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is not attached at this step.
    View root = inflater.inflate(R.layout.row_case_media_reply, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCaseMediaReplyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      // attachment_info is checked first. A layout missing both it and later ids reports
      // attachment_info.
      id = R.id.attachment_info;
      View attachmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (attachmentInfo == null) {
        break missingId;
      }
      // Built before the later lookups. If a later id is missing, this nested binding is dropped
      // when bind throws.
      IncludeRowChatMediaBinding binding_attachmentInfo = IncludeRowChatMediaBinding.bind(attachmentInfo);

      id = R.id.contact_info;
      View contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }
      IncludeContactInfoRowChatWallPostBinding binding_contactInfo = IncludeContactInfoRowChatWallPostBinding.bind(contactInfo);

      id = R.id.reaction;
      View reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
        break missingId;
      }
      ReactionBinding binding_reaction = ReactionBinding.bind(reaction);

      id = R.id.row_body;
      FrameLayout rowBody = ViewBindings.findChildViewById(rootView, id);
      if (rowBody == null) {
        break missingId;
      }

      id = R.id.row_content;
      RelativeLayout rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new RowCaseMediaReplyBinding((RelativeLayout) rootView, binding_attachmentInfo,
          binding_contactInfo, binding_reaction, rowBody, rowContent);
    }
    // Reached only by a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
