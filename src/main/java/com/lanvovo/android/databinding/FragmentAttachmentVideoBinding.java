/*
 * Binds the video attachment layout to a holder with its image and play icon. inflate creates the
 * view tree and passes it to bind, which looks up both children by id in order. bind throws naming
 * the first child that is missing, and casts the root to FrameLayout.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentAttachmentVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  public FragmentAttachmentVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.image = image;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created with parent's layout parameters but is not attached. addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attachment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the error path, where id still holds the id that failed, for
    // example play_icon when only image was found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      return new FragmentAttachmentVideoBinding((FrameLayout) rootView, image, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
