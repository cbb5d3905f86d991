/*
 * Binds an already inflated modal info bottom sheet, whose root is a NestedScrollView, to typed
 * references for its title, content, done button and Lottie illustration. Only bind is offered, so
 * the caller inflates the layout and passes in its root. bind then looks up the four children in
 * order and throws, naming the first one that is absent.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.android.R;

public final class FragmentBottomsheetModalInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LottieAnimationView illustration;

  @NonNull
  public final TextView title;

  public FragmentBottomsheetModalInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView content, @NonNull TextView doneButton,
      @NonNull LottieAnimationView illustration, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.doneButton = doneButton;
    this.illustration = illustration;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetModalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first. On a null result, the break lands after the block with id
    // still set, for example to illustration if content and done_button were found.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.illustration;
      LottieAnimationView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView assumes the layout's top element is of that type.
      return new FragmentBottomsheetModalInfoBinding((NestedScrollView) rootView, content,
          doneButton, illustration, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
