/*
 * Binds the fragment_emoji_picker layout: a RelativeLayout root with an emoji picker view and an
 * image view under the id handler. Only bind is offered, so the root must already be inflated, and
 * bind requires both children before constructing the binding.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentEmojiPickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * EmojiPickerView from the AndroidX emoji2 library; the layout must declare that class under
   * emoji_picker.
   */
  @NonNull
  public final EmojiPickerView emojiPicker;

  @NonNull
  public final ImageView handler;

  public FragmentEmojiPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiPickerView emojiPicker, @NonNull ImageView handler) {
    this.rootView = rootView;
    this.emojiPicker = emojiPicker;
    this.handler = handler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiPickerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.emoji_picker;
      EmojiPickerView emojiPicker = ViewBindings.findChildViewById(rootView, id);
      if (emojiPicker == null) {
        break missingId;
      }

      id = R.id.handler;
      ImageView handler = ViewBindings.findChildViewById(rootView, id);
      if (handler == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups pass.
      return new FragmentEmojiPickerBinding((RelativeLayout) rootView, emojiPicker, handler);
    }
    // For example, a root that has the picker but no handler view yields a message ending in
    // "id/handler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
