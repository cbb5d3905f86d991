/*
 * Binds the no-face-detected layout, a LinearLayout root holding one button, to typed fields.
 * inflate builds the view tree and passes it to bind. bind looks up the button by id and fails at
 * once if the layout lacks it, so a caller never receives a binding with a null view.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.android.sdk.capture.R;

public final class IxsafenFragmentMotionNoFaceDetectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button noFaceDetectedStartRecording;

  public IxsafenFragmentMotionNoFaceDetectedBinding(@NonNull LinearLayout rootView,
      @NonNull Button noFaceDetectedStartRecording) {
    this.rootView = rootView;
    this.noFaceDetectedStartRecording = noFaceDetectedStartRecording;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxsafenFragmentMotionNoFaceDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind runs on the layout's own root; when attaching is asked for,
    // it is done by hand.
    View root = inflater.inflate(R.layout.ixsafen_fragment_motion_no_face_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxsafenFragmentMotionNoFaceDetectedBinding bind(@NonNull View rootView) {
    int id = R.id.noFaceDetectedStartRecording;
    Button noFaceDetectedStartRecording = ViewBindings.findChildViewById(rootView, id);
    if (noFaceDetectedStartRecording == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast without a check, so a root other than a LinearLayout throws
    // ClassCastException.
    return new IxsafenFragmentMotionNoFaceDetectedBinding((LinearLayout) rootView,
        noFaceDetectedStartRecording);
  }
}
