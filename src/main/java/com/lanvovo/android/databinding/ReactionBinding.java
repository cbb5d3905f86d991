/*
 * Binds a reaction widget: a thumbs-up image and a count label inside a LinearLayoutCompat root,
 * which is also exposed as thumbsUpLayout. bind finds the two children and casts the root for the
 * layout field. It throws a NullPointerException naming the first missing child ID.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class ReactionBinding implements ViewBinding {
  /**
   * This view.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView thumbsUp;

  @NonNull
  public final TextView thumbsUpCount;

  /**
   * This view.
   */
  @NonNull
  public final LinearLayoutCompat thumbsUpLayout;

  public ReactionBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView thumbsUp,
      @NonNull TextView thumbsUpCount, @NonNull LinearLayoutCompat thumbsUpLayout) {
    this.rootView = rootView;
    this.thumbsUp = thumbsUp;
    this.thumbsUpCount = thumbsUpCount;
    this.thumbsUpLayout = thumbsUpLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbs_up;
      ImageView thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      id = R.id.thumbs_up_count;
      TextView thumbsUpCount = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpCount == null) {
        break missingId;
      }

      // The layout field is the root itself, taken by cast after both child lookups succeed; no ID
      // lookup is done for it, so it cannot cause the missing-ID error.
      LinearLayoutCompat thumbsUpLayout = (LinearLayoutCompat) rootView;

      return new ReactionBinding((LinearLayoutCompat) rootView, thumbsUp, thumbsUpCount,
          thumbsUpLayout);
    }
    // Here id is thumbs_up or thumbs_up_count, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
