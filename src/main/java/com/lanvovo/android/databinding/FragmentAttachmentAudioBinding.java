/*
 * Binds the fragment_attachment_audio layout: under a FrameLayout root, a duration label, a play
 * icon and a custom AudioWaveView. inflate builds it detached, adds it to parent when asked, and
 * passes the root to bind. bind checks duration, play_icon and progress_wave in that order. It
 * either returns a binding with all three or throws NullPointerException naming the first one
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.media.ui.AudioWaveView;

public final class FragmentAttachmentAudioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final AudioWaveView progressWave;

  public FragmentAttachmentAudioBinding(@NonNull FrameLayout rootView,
      @NonNull TextView duration, @NonNull ImageView playIcon,
      @NonNull AudioWaveView progressWave) {
    this.rootView = rootView;
    this.duration = duration;
    this.playIcon = playIcon;
    this.progressWave = progressWave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_attachment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentAudioBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_wave;
      // The generic lookup is cast to the type of the variable it is assigned to, so a view with
      // this id of another type throws ClassCastException rather than being reported missing.
      AudioWaveView progressWave = ViewBindings.findChildViewById(rootView, id);
      if (progressWave == null) {
        break missingId;
      }

      return new FragmentAttachmentAudioBinding((FrameLayout) rootView, duration, playIcon,
          progressWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
