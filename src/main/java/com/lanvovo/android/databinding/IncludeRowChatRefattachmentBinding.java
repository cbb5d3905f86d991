/*
 * Binds a reference-attachment chat row whose RelativeLayout root holds a bubble body, file name
 * and type labels, and an icon. bind searches the root for these four children in order. It
 * returns a binding holding all of them, or throws a NullPointerException that names the first ID
 * it could not find.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class IncludeRowChatRefattachmentBinding implements ViewBinding {
  /**
   * This view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatBubbleBody;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileType;

  @NonNull
  public final ImageView refIcon;

  public IncludeRowChatRefattachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatBubbleBody, @NonNull TextView fileName,
      @NonNull TextView fileType, @NonNull ImageView refIcon) {
    this.rootView = rootView;
    this.chatBubbleBody = chatBubbleBody;
    this.fileName = fileName;
    this.fileType = fileType;
    this.refIcon = refIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRowChatRefattachmentBinding bind(@NonNull View rootView) {
    int id;
    // All four views are required, and the search order decides which ID is named when several are
    // missing, since only the first gap is reported.
    missingId: {
      id = R.id.chat_bubble_body;
      LinearLayout chatBubbleBody = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleBody == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_type;
      TextView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.ref_icon;
      ImageView refIcon = ViewBindings.findChildViewById(rootView, id);
      if (refIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-ID error.
      return new IncludeRowChatRefattachmentBinding((RelativeLayout) rootView, chatBubbleBody,
          fileName, fileType, refIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
