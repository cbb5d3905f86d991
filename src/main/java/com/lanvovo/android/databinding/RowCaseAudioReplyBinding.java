/*
 * Holds every view of the row_case_audio_reply layout: a RelativeLayout root containing audio
 * controls, an AudioWaveView waveform, a retry button, body and content containers, and two nested
 * bindings for contact info and reactions. inflate builds the row against the parent and hands it
 * to bind. bind walks ten ids in field order; for the two nested sections it first finds the
 * container view and then binds it with that section's own binding class, so any exception thrown
 * by a nested bind passes straight out of this method.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.media.ui.AudioWaveView;

public final class RowCaseAudioReplyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView audioClip;

  @NonNull
  public final RelativeLayout audioHolder;

  @NonNull
  public final TextView buttonRetry;

  /**
   * Holds the nested binding built from the view found under contact_info, not that view itself.
   */
  @NonNull
  public final IncludeContactInfoRowChatWallPostBinding contactInfo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final AudioWaveView progressWave;

  @NonNull
  public final ReactionBinding reaction;

  @NonNull
  public final RelativeLayout rowBody;

  @NonNull
  public final RelativeLayout rowContent;

  public RowCaseAudioReplyBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioClip,
      @NonNull RelativeLayout audioHolder, @NonNull TextView buttonRetry,
      @NonNull IncludeContactInfoRowChatWallPostBinding contactInfo, @NonNull TextView duration,
      @NonNull ImageView playIcon, @NonNull AudioWaveView progressWave,
      @NonNull ReactionBinding reaction, @NonNull RelativeLayout rowBody,
      @NonNull RelativeLayout rowContent) {
    this.rootView = rootView;
    this.audioClip = audioClip;
    this.audioHolder = audioHolder;
    this.buttonRetry = buttonRetry;
    this.contactInfo = contactInfo;
    this.duration = duration;
    this.playIcon = playIcon;
    this.progressWave = progressWave;
    this.reaction = reaction;
    this.rowBody = rowBody;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaseAudioReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated row is returned and then cast by bind, while parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.row_case_audio_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCaseAudioReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_clip;
      TextView audioClip = ViewBindings.findChildViewById(rootView, id);
      if (audioClip == null) {
        break missingId;
      }

      id = R.id.audio_holder;
      RelativeLayout audioHolder = ViewBindings.findChildViewById(rootView, id);
      if (audioHolder == null) {
        break missingId;
      }

      id = R.id.button_retry;
      TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      // Only the container's presence is checked here; what lies inside it is left to
      // IncludeContactInfoRowChatWallPostBinding.bind, which receives the found view.
      id = R.id.contact_info;
      View contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }
      IncludeContactInfoRowChatWallPostBinding binding_contactInfo = IncludeContactInfoRowChatWallPostBinding.bind(contactInfo);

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
      AudioWaveView progressWave = ViewBindings.findChildViewById(rootView, id);
      if (progressWave == null) {
        break missingId;
      }

      // Same two-step pattern as contact_info: find the reaction container, then pass it to
      // ReactionBinding.bind before continuing with the remaining ids.
      id = R.id.reaction;
      View reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
        break missingId;
      }
      ReactionBinding binding_reaction = ReactionBinding.bind(reaction);

      id = R.id.row_body;
      RelativeLayout rowBody = ViewBindings.findChildViewById(rootView, id);
      if (rowBody == null) {
        break missingId;
      }

      id = R.id.row_content;
      RelativeLayout rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      // Argument order must match the constructor; the nested bindings, not the raw views, fill
      // the contactInfo and reaction slots.
      return new RowCaseAudioReplyBinding((RelativeLayout) rootView, audioClip, audioHolder,
          buttonRetry, binding_contactInfo, duration, playIcon, progressWave, binding_reaction,
          rowBody, rowContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
