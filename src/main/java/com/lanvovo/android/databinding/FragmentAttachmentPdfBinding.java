/*
 * Binds the fragment_attachment_pdf layout: an image and an open-icon FrameLayout under a
 * RelativeLayout root. inflate creates the tree detached, adds it to parent only when
 * attachToParent is true, and hands it to bind. bind returns a binding once both children are
 * found and otherwise throws NullPointerException naming the absent id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentAttachmentPdfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout openIcon;

  public FragmentAttachmentPdfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout openIcon) {
    this.rootView = rootView;
    this.image = image;
    this.openIcon = openIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view the layout root; parent, if given, still supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attachment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentPdfBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.open_icon;
      FrameLayout openIcon = ViewBindings.findChildViewById(rootView, id);
      if (openIcon == null) {
        break missingId;
      }

      return new FragmentAttachmentPdfBinding((RelativeLayout) rootView, image, openIcon);
    }
    // For example, with image present but open_icon absent, id still holds R.id.open_icon, so that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
