/*
 * Binds the row_spaces_association_header layout, a LinearLayout root with a required icon and
 * EmojiTextView, to typed fields. inflate creates the view and hands its root to bind. bind finds
 * icon and then text, returning an instance only if both exist and otherwise throwing a
 * NullPointerException naming the first missing ID.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowSpacesAssociationHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EmojiTextView text;

  public RowSpacesAssociationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull EmojiTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpacesAssociationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_spaces_association_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpacesAssociationHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    // If neither view is present, only icon is reported, because it is checked first and the block
    // exits there.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      EmojiTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RowSpacesAssociationHeaderBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
