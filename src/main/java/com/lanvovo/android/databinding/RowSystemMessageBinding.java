/*
 * Gives typed access to the three required children of the row_system_message layout under a
 * ConstraintLayout root. inflate creates the layout and defers to bind. bind looks up chat_bubble,
 * message_text and timestamp in that order and throws naming the first that is absent.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowSystemMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatBubble;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timestamp;

  public RowSystemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatBubble, @NonNull TextView messageText, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.messageText = messageText;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached, at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.row_system_message, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSystemMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id left at the failing view; a layout with
    // chat_bubble but no message_text yields an error naming message_text.
    missingId: {
      id = R.id.chat_bubble;
      LinearLayout chatBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type raises ClassCastException
      // rather than the missing-view message.
      return new RowSystemMessageBinding((ConstraintLayout) rootView, chatBubble, messageText,
          timestamp);
    }
    // The id kept from the failed lookup is turned back into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
