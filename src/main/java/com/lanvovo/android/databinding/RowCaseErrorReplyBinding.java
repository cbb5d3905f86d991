/*
 * Binds the row_case_error_reply layout: a RelativeLayout root, a nested contact info binding, a
 * message TextView, a LinearLayout body and a RelativeLayout content area. inflate creates the row
 * and calls bind. bind finds contact_info first and wraps it with its own binding class, then
 * checks message_text, row_body and row_content in that order, throwing for the first id it cannot
 * find.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowCaseErrorReplyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeContactInfoRowChatWallPostBinding contactInfo;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout rowBody;

  @NonNull
  public final RelativeLayout rowContent;

  public RowCaseErrorReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeContactInfoRowChatWallPostBinding contactInfo,
      @NonNull TextView messageText, @NonNull LinearLayout rowBody,
      @NonNull RelativeLayout rowContent) {
    this.rootView = rootView;
    this.contactInfo = contactInfo;
    this.messageText = messageText;
    this.rowBody = rowBody;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaseErrorReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the row, not the parent, as the inflated result passed
    // to bind.
    View root = inflater.inflate(R.layout.row_case_error_reply, parent, false);
    // When attachToParent is true, parent must be non-null because it receives the row.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCaseErrorReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_info;
      View contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }
      IncludeContactInfoRowChatWallPostBinding binding_contactInfo = IncludeContactInfoRowChatWallPostBinding.bind(contactInfo);

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The found view is assigned to a LinearLayout variable, so a row_body of a different view
      // type fails with ClassCastException rather than the missing-id exception.
      id = R.id.row_body;
      LinearLayout rowBody = ViewBindings.findChildViewById(rootView, id);
      if (rowBody == null) {
        break missingId;
      }

      id = R.id.row_content;
      RelativeLayout rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      // Only the nested binding is stored for contact info; the raw contactInfo view found above
      // is not kept as a field.
      return new RowCaseErrorReplyBinding((RelativeLayout) rootView, binding_contactInfo,
          messageText, rowBody, rowContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
