/*
 * Gives typed access to the photo ID camera layout: a CameraView preview, a shutter button with
 * its background, a choose-from-library text and the containers around them, all under a
 * RelativeLayout root. bind is the only way in, so the caller supplies a tree that is already
 * inflated. bind resolves six ids in order and returns an instance only when every one is found,
 * otherwise it throws naming the first missing id.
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

import com.otaliastudios.cameraview.CameraView;
import com.lanvovo.android.R;

public final class FragmentPhotoIdCameraBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Camera preview view from the otaliastudios CameraView library, looked up by the camera id like
   * any other child.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final RelativeLayout cameraButtons;

  @NonNull
  public final TextView chooseFromLibrary;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView shutterButton;

  @NonNull
  public final ImageView shutterButtonBackground;

  /**
   * Stores the given references with no checks; bind is the path that verifies each exists.
   */
  public FragmentPhotoIdCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView camera, @NonNull RelativeLayout cameraButtons,
      @NonNull TextView chooseFromLibrary, @NonNull LinearLayout footer,
      @NonNull ImageView shutterButton, @NonNull ImageView shutterButtonBackground) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraButtons = cameraButtons;
    this.chooseFromLibrary = chooseFromLibrary;
    this.footer = footer;
    this.shutterButton = shutterButton;
    this.shutterButtonBackground = shutterButtonBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoIdCameraBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.camera;
      // Null when no descendant of the root carries this id; the value is cast to CameraView, so a
      // different view class under this id throws ClassCastException.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_buttons;
      RelativeLayout cameraButtons = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtons == null) {
        break missingId;
      }

      id = R.id.choose_from_library;
      TextView chooseFromLibrary = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromLibrary == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.shutter_button;
      ImageView shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      id = R.id.shutter_button_background;
      ImageView shutterButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (shutterButtonBackground == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups pass, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point.
      return new FragmentPhotoIdCameraBinding((RelativeLayout) rootView, camera, cameraButtons,
          chooseFromLibrary, footer, shutterButton, shutterButtonBackground);
    }
    // For example, if shutter_button is found but shutter_button_background is not, id holds the
    // latter at the break, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
