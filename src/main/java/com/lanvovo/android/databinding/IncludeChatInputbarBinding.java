/*
 * Gives typed access to every view of a chat input bar, so callers never repeat id lookups or
 * casts. The static bind method takes an already inflated root, which must be a RelativeLayout. It
 * looks up each child by resource id in a fixed order and hands them all to the constructor. The
 * root itself fills both rootView and chatFooter. If any lookup finds nothing, binding stops with
 * a NullPointerException naming that id, so a returned instance has every field set. All fields
 * are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.AppCompatMentionsEditText;

/**
 * Implements ViewBinding, so code written against that interface can ask any binding for its root.
 * The class is final and holds no state beyond the view references.
 */
public final class IncludeChatInputbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final LinearLayout chatAudioInput;

  @NonNull
  public final TextView chatAudioInputTimer;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout chatFooter;

  @NonNull
  public final LinearLayout chatFooterInput;

  @NonNull
  public final RelativeLayout chatInputOverlay;

  @NonNull
  public final LinearLayout chatInputOverlayAcceptRejectButtons;

  @NonNull
  public final TextView chatInputOverlayDeadgroup;

  @NonNull
  public final TextView chatInputOverlayReadonly;

  @NonNull
  public final LinearLayout chatInputOverlaySelectionContainer;

  @NonNull
  public final TextView chatInputOverlaySupportBlocked;

  @NonNull
  public final ImageButton chatSendButton;

  @NonNull
  public final AppCompatMentionsEditText chatTextInput;

  @NonNull
  public final FrameLayout chatTextInputContent;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView options;

  @NonNull
  public final ConstraintLayout optionsHolder;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final ImageView recRedDot;

  @NonNull
  public final TextView rejectButton;

  @NonNull
  public final TextView slideToCancel;

  @NonNull
  public final ImageView slideToCancelArrow;

  @NonNull
  public final ImageView trash;

  /**
   * Stores each reference as given, with no null check and no check that the views share a root.
   * Only bind guarantees both, so a direct caller takes on those checks.
   */
  public IncludeChatInputbarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptButton, @NonNull LinearLayout chatAudioInput,
      @NonNull TextView chatAudioInputTimer, @NonNull RelativeLayout chatFooter,
      @NonNull LinearLayout chatFooterInput, @NonNull RelativeLayout chatInputOverlay,
      @NonNull LinearLayout chatInputOverlayAcceptRejectButtons,
      @NonNull TextView chatInputOverlayDeadgroup, @NonNull TextView chatInputOverlayReadonly,
      @NonNull LinearLayout chatInputOverlaySelectionContainer,
      @NonNull TextView chatInputOverlaySupportBlocked, @NonNull ImageButton chatSendButton,
      @NonNull AppCompatMentionsEditText chatTextInput, @NonNull FrameLayout chatTextInputContent,
      @NonNull View divider, @NonNull ImageView options, @NonNull ConstraintLayout optionsHolder,
      @NonNull ImageView plusButton, @NonNull ImageView recRedDot, @NonNull TextView rejectButton,
      @NonNull TextView slideToCancel, @NonNull ImageView slideToCancelArrow,
      @NonNull ImageView trash) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.chatAudioInput = chatAudioInput;
    this.chatAudioInputTimer = chatAudioInputTimer;
    this.chatFooter = chatFooter;
    this.chatFooterInput = chatFooterInput;
    this.chatInputOverlay = chatInputOverlay;
    this.chatInputOverlayAcceptRejectButtons = chatInputOverlayAcceptRejectButtons;
    this.chatInputOverlayDeadgroup = chatInputOverlayDeadgroup;
    this.chatInputOverlayReadonly = chatInputOverlayReadonly;
    this.chatInputOverlaySelectionContainer = chatInputOverlaySelectionContainer;
    this.chatInputOverlaySupportBlocked = chatInputOverlaySupportBlocked;
    this.chatSendButton = chatSendButton;
    this.chatTextInput = chatTextInput;
    this.chatTextInputContent = chatTextInputContent;
    this.divider = divider;
    this.options = options;
    this.optionsHolder = optionsHolder;
    this.plusButton = plusButton;
    this.recRedDot = recRedDot;
    this.rejectButton = rejectButton;
    this.slideToCancel = slideToCancel;
    this.slideToCancelArrow = slideToCancelArrow;
    this.trash = trash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatInputbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accept_button;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // each null check below relies on that.
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.chat_audio_input;
      LinearLayout chatAudioInput = ViewBindings.findChildViewById(rootView, id);
      if (chatAudioInput == null) {
        break missingId;
      }

      id = R.id.chat_audio_input_timer;
      TextView chatAudioInputTimer = ViewBindings.findChildViewById(rootView, id);
      if (chatAudioInputTimer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is left unchanged. A root that is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-view message.
      RelativeLayout chatFooter = (RelativeLayout) rootView;

      id = R.id.chat_footer_input;
      LinearLayout chatFooterInput = ViewBindings.findChildViewById(rootView, id);
      if (chatFooterInput == null) {
        break missingId;
      }

      id = R.id.chat_input_overlay;
      RelativeLayout chatInputOverlay = ViewBindings.findChildViewById(rootView, id);
      if (chatInputOverlay == null) {
        break missingId;
      }

      id = R.id.chat_input_overlay_accept_reject_buttons;
      LinearLayout chatInputOverlayAcceptRejectButtons = ViewBindings.findChildViewById(rootView, id);
      if (chatInputOverlayAcceptRejectButtons == null) {
        break missingId;
      }

      id = R.id.chat_input_overlay_deadgroup;
      TextView chatInputOverlayDeadgroup = ViewBindings.findChildViewById(rootView, id);
      if (chatInputOverlayDeadgroup == null) {
        break missingId;
      }

      id = R.id.chat_input_overlay_readonly;
      TextView chatInputOverlayReadonly = ViewBindings.findChildViewById(rootView, id);
      if (chatInputOverlayReadonly == null) {
        break missingId;
      }

      id = R.id.chat_input_overlay_selection_container;
      LinearLayout chatInputOverlaySelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatInputOverlaySelectionContainer == null) {
        break missingId;
      }

      id = R.id.chat_input_overlay_support_blocked;
      TextView chatInputOverlaySupportBlocked = ViewBindings.findChildViewById(rootView, id);
      if (chatInputOverlaySupportBlocked == null) {
        break missingId;
      }

      id = R.id.chat_send_button;
      ImageButton chatSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSendButton == null) {
        break missingId;
      }

      id = R.id.chat_text_input;
      // The generic result type comes from this assignment. A view that has this id but is another
      // class therefore fails with ClassCastException, not with the missing-view message.
      AppCompatMentionsEditText chatTextInput = ViewBindings.findChildViewById(rootView, id);
      if (chatTextInput == null) {
        break missingId;
      }

      id = R.id.chat_text_input_content;
      FrameLayout chatTextInputContent = ViewBindings.findChildViewById(rootView, id);
      if (chatTextInputContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options_holder;
      ConstraintLayout optionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (optionsHolder == null) {
        break missingId;
      }

      id = R.id.plus_button;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.rec_red_dot;
      ImageView recRedDot = ViewBindings.findChildViewById(rootView, id);
      if (recRedDot == null) {
        break missingId;
      }

      id = R.id.reject_button;
      TextView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.slide_to_cancel;
      TextView slideToCancel = ViewBindings.findChildViewById(rootView, id);
      if (slideToCancel == null) {
        break missingId;
      }

      id = R.id.slide_to_cancel_arrow;
      ImageView slideToCancelArrow = ViewBindings.findChildViewById(rootView, id);
      if (slideToCancelArrow == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageView trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      // Casting the root again for rootView makes rootView and chatFooter the same object.
      return new IncludeChatInputbarBinding((RelativeLayout) rootView, acceptButton, chatAudioInput,
          chatAudioInputTimer, chatFooter, chatFooterInput, chatInputOverlay,
          chatInputOverlayAcceptRejectButtons, chatInputOverlayDeadgroup, chatInputOverlayReadonly,
          chatInputOverlaySelectionContainer, chatInputOverlaySupportBlocked, chatSendButton,
          chatTextInput, chatTextInputContent, divider, options, optionsHolder, plusButton,
          recRedDot, rejectButton, slideToCancel, slideToCancelArrow, trash);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A caller that wants to survive a layout without one of these views
    // has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
