/*
 * Binds the dialog_progress layout, whose LinearLayout root holds an icon, a ProgressBar and a
 * title. inflate builds it detached, attaches it to parent only on request, and calls bind. bind
 * finds each child by id in order and throws NullPointerException naming the first one absent.
 * Unlike the terms dialog bindings, this class has no parentless inflate overload, so callers pass
 * a parent and the attach flag.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView; bind fills this field by casting the root.
   */
  @NonNull
  public final LinearLayout progressHolder;

  @NonNull
  public final TextView title;

  public DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ProgressBar progress, @NonNull LinearLayout progressHolder,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.progressHolder = progressHolder;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The holder needs no lookup, so it can never be reported missing; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout progressHolder = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, icon, progress, progressHolder,
          title);
    }
    // For example, with icon and progress found but title absent, id is R.id.title, so the message
    // gives title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
