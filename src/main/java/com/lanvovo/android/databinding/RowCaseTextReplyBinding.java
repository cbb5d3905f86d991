/*
 * Binds the row_case_text_reply layout: a RelativeLayout root with the message TextView, a
 * RecyclerView for linked cases, the rowBody and rowContent containers, and two included
 * sub-layouts held as bindings. inflate builds the tree and calls bind. bind looks up six ids in
 * order, turns each include's root into its own binding as soon as it is found, and passes
 * everything to the constructor. The RecyclerView is only located here; this code sets no adapter
 * or layout manager on it.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

/**
 * Every field is final and non-null, fixed to one inflated row. Reusing the row for new data means
 * updating these views, not rebinding.
 */
public final class RowCaseTextReplyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeContactInfoRowChatWallPostBinding contactInfo;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ReactionBinding reaction;

  @NonNull
  public final FrameLayout rowBody;

  @NonNull
  public final RelativeLayout rowContent;

  @NonNull
  public final RecyclerView rvLinkedCases;

  /**
   * Stores the views without checks; bind verifies each one before calling here.
   */
  public RowCaseTextReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeContactInfoRowChatWallPostBinding contactInfo,
      @NonNull TextView messageText, @NonNull ReactionBinding reaction,
      @NonNull FrameLayout rowBody, @NonNull RelativeLayout rowContent,
      @NonNull RecyclerView rvLinkedCases) {
    this.rootView = rootView;
    this.contactInfo = contactInfo;
    this.messageText = messageText;
    this.reaction = reaction;
    this.rowBody = rowBody;
    this.rowContent = rowContent;
    this.rvLinkedCases = rvLinkedCases;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaseTextReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; it is not attached yet.
    View root = inflater.inflate(R.layout.row_case_text_reply, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCaseTextReplyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view breaks out with its id.
    int id;
    // Ids are checked as contact_info, message_text, reaction, row_body, row_content,
    // rv_linked_cases, and the first missing one is reported.
    missingId: {
      id = R.id.contact_info;
      View contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }
      IncludeContactInfoRowChatWallPostBinding binding_contactInfo = IncludeContactInfoRowChatWallPostBinding.bind(contactInfo);

      // findChildViewById is generic, so the target type comes from the variable. A layout element
      // of another type fails here with a ClassCastException.
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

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

      // rv_linked_cases is checked last, so a missing RecyclerView is reported only when every
      // earlier id was found.
      id = R.id.rv_linked_cases;
      RecyclerView rvLinkedCases = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkedCases == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout.
      return new RowCaseTextReplyBinding((RelativeLayout) rootView, binding_contactInfo,
          messageText, binding_reaction, rowBody, rowContent, rvLinkedCases);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
