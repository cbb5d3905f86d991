/*
 * Binds the fragment_chat layout, whose root is a LinearLayout holding the chat container, the
 * input bar include and a CoordinatorLayout used as the snackbar host. bind resolves the three ids
 * in a fixed order, stops at the first one absent and reports it by name; inflate only creates the
 * tree and then delegates to bind.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final IncludeChatInputbarBinding layoutInputField;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  public FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chatContainer, @NonNull IncludeChatInputbarBinding layoutInputField, @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.layoutInputField = layoutInputField;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params, and addView attaches the root when
    // asked; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_container;
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.layout_input_field;
      // The include is found as a plain View, and IncludeChatInputbarBinding.bind then maps the
      // views inside it.
      View layoutInputField = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputField == null) {
        break missingId;
      }
      IncludeChatInputbarBinding binding_layoutInputField = IncludeChatInputbarBinding.bind(layoutInputField);

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only this layout's own root, not another view
      // whose children happen to carry the same ids.
      return new FragmentChatBinding((LinearLayout) rootView, chatContainer, binding_layoutInputField, snackbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is half bound on failure: the exception is thrown before the constructor ever runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
