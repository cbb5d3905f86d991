/*
 * Holds typed references to the views of the streaming-video attachment layout, so callers need no
 * repeated id lookups. inflate builds the view tree and passes its root to bind. bind looks up
 * each required child by id and either constructs the holder or throws, naming the first id it
 * could not find. The root must be a FrameLayout, because bind casts it without a check.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentAttachmentStreamingVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat optimizingVideo;

  @NonNull
  public final TextView optimizingVideoText;

  @NonNull
  public final ImageView playIcon;

  /**
   * Stores the views exactly as given. bind is the path that checks them, so a direct caller of
   * this constructor must pass the right children itself.
   */
  public FragmentAttachmentStreamingVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayoutCompat optimizingVideo,
      @NonNull TextView optimizingVideoText, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.image = image;
    this.optimizingVideo = optimizingVideo;
    this.optimizingVideoText = optimizingVideoText;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentStreamingVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation use its layout parameters. The false argument defers attaching
    // to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attachment_streaming_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentStreamingVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to one shared error path. id keeps the
    // last id tried, so if image is found but optimizing_video is not, the message names
    // optimizing_video.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.optimizing_video;
      LinearLayoutCompat optimizingVideo = ViewBindings.findChildViewById(rootView, id);
      if (optimizingVideo == null) {
        break missingId;
      }

      id = R.id.optimizing_video_text;
      TextView optimizingVideoText = ViewBindings.findChildViewById(rootView, id);
      if (optimizingVideoText == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      return new FragmentAttachmentStreamingVideoBinding((FrameLayout) rootView, image,
          optimizingVideo, optimizingVideoText, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
