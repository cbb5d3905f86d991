/*
 * Binds the views of the row_search_result_message layout to typed final fields on a LinearLayout
 * root. inflate creates the view tree and passes its root to bind, which searches for eight
 * required children by ID one after another. It builds the instance only when every one is found.
 * The first missing ID in that order stops the search and is named in a NullPointerException, so
 * later IDs are not checked.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowSearchResultMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final LinearLayout attachmentsRecyclerview;

  @NonNull
  public final RelativeLayout conversationContent;

  @NonNull
  public final TextView resultRelevance;

  @NonNull
  public final LinearLayout statusIcons;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView timestamp;

  public RowSearchResultMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentIcon, @NonNull LinearLayout attachmentsRecyclerview,
      @NonNull RelativeLayout conversationContent, @NonNull TextView resultRelevance,
      @NonNull LinearLayout statusIcons, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.attachmentsRecyclerview = attachmentsRecyclerview;
    this.conversationContent = conversationContent;
    this.resultRelevance = resultRelevance;
    this.statusIcons = statusIcons;
    this.textView = textView;
    this.textView2 = textView2;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchResultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root gets layout params from it without being attached;
    // attachment happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_search_result_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchResultMessageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    // id is overwritten before every lookup, so when a break exits the block it holds the ID that
    // was just not found. For example, a layout lacking both status_icons and timestamp reports
    // status_icons, which comes first.
    missingId: {
      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.attachments_recyclerview;
      // The declared variable type decides what the generic result of findChildViewById is cast
      // to, so a view with this ID of another type fails with ClassCastException here.
      LinearLayout attachmentsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerview == null) {
        break missingId;
      }

      id = R.id.conversation_content;
      RelativeLayout conversationContent = ViewBindings.findChildViewById(rootView, id);
      if (conversationContent == null) {
        break missingId;
      }

      id = R.id.result_relevance;
      TextView resultRelevance = ViewBindings.findChildViewById(rootView, id);
      if (resultRelevance == null) {
        break missingId;
      }

      id = R.id.status_icons;
      LinearLayout statusIcons = ViewBindings.findChildViewById(rootView, id);
      if (statusIcons == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind requires a LinearLayout root; any other root type
      // throws ClassCastException after all lookups succeed.
      return new RowSearchResultMessageBinding((LinearLayout) rootView, attachmentIcon,
          attachmentsRecyclerview, conversationContent, resultRelevance, statusIcons, textView,
          textView2, timestamp);
    }
    // Runs only after a break; getResourceName turns the stored ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
