/*
 * Binds the fragment_attachment_photo layout: a plain ImageView and a zoomable PhotoView under a
 * FrameLayout root. inflate builds the tree detached, optionally adds it to parent, and calls
 * bind. bind finds image and then zoom_image, and throws NullPointerException naming whichever is
 * absent first.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.lanvovo.android.R;

public final class FragmentAttachmentPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PhotoView zoomImage;

  public FragmentAttachmentPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull PhotoView zoomImage) {
    this.rootView = rootView;
    this.image = image;
    this.zoomImage = zoomImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root, which bind casts to FrameLayout; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attachment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.zoom_image;
      // If the view with this id is not a PhotoView, the assignment throws ClassCastException
      // instead of reporting a missing view.
      PhotoView zoomImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      // Both children are present here; the only remaining failure is a root that is not a
      // FrameLayout.
      return new FragmentAttachmentPhotoBinding((FrameLayout) rootView, image, zoomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
