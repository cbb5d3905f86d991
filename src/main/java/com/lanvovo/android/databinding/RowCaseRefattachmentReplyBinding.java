/*
 * Binds the row_case_refattachment_reply layout, a RelativeLayout root with two containers and
 * three included sub-layouts. inflate creates the tree and forwards its root to bind. bind
 * resolves contact info, reaction and the reference attachment as nested bindings, and rowBody and
 * rowContent as plain layouts. Nested bindings are created as soon as each include is found. Any
 * missing id stops bind with a NullPointerException naming that id, so no partly filled binding is
 * ever returned.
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
 * Has the same shape as RowCaseMediaReplyBinding, except that the attachment include is
 * refAttachmentInfo, bound with IncludeRowChatRefattachmentBinding.
 */
public final class RowCaseRefattachmentReplyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeContactInfoRowChatWallPostBinding contactInfo;

  @NonNull
  public final ReactionBinding reaction;

  @NonNull
  public final IncludeRowChatRefattachmentBinding refAttachmentInfo;

  @NonNull
  public final FrameLayout rowBody;

  @NonNull
  public final RelativeLayout rowContent;

  /**
   * Assigns the fields without checks. Non-null values are assured only when construction goes
   * through bind.
   */
  public RowCaseRefattachmentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeContactInfoRowChatWallPostBinding contactInfo,
      @NonNull ReactionBinding reaction,
      @NonNull IncludeRowChatRefattachmentBinding refAttachmentInfo, @NonNull FrameLayout rowBody,
      @NonNull RelativeLayout rowContent) {
    this.rootView = rootView;
    this.contactInfo = contactInfo;
    this.reaction = reaction;
    this.refAttachmentInfo = refAttachmentInfo;
    this.rowBody = rowBody;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaseRefattachmentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params alone; attaching is decided below.
    View root = inflater.inflate(R.layout.row_case_refattachment_reply, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCaseRefattachmentReplyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Ids are checked as contact_info, reaction, ref_attachment_info, row_body, row_content. For
      // example, if only row_body and row_content are missing, the error names row_body.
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

      // The lookup uses the id ref_attachment_info, not the field name, so renaming the field
      // alone leaves the lookup unchanged.
      id = R.id.ref_attachment_info;
      View refAttachmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (refAttachmentInfo == null) {
        break missingId;
      }
      IncludeRowChatRefattachmentBinding binding_refAttachmentInfo = IncludeRowChatRefattachmentBinding.bind(refAttachmentInfo);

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

      // The cast needs a RelativeLayout root; every lookup has succeeded by here.
      return new RowCaseRefattachmentReplyBinding((RelativeLayout) rootView, binding_contactInfo,
          binding_reaction, binding_refAttachmentInfo, rowBody, rowContent);
    }
    // Reached only by a break, with id still holding the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
