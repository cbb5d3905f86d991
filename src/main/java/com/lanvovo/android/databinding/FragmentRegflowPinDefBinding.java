/*
 * Binds a screen whose root is a ScrollView holding a content column, a header include, two text
 * views and a custom bullet-list view. inflate builds the root from the layout resource and passes
 * it to bind. bind looks up the five children in order, wraps the header include in its own
 * binding, and throws naming the first child it cannot find.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.PinListView;

public final class FragmentRegflowPinDefBinding implements ViewBinding {
  /**
   * Root is a ScrollView here, so getRoot returns that type and bind casts its argument to it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Custom view type from the app's ui.util package; bind only locates it by id.
   */
  @NonNull
  public final PinListView pinBullets;

  @NonNull
  public final EmojiTextView regflowPinDefText1;

  @NonNull
  public final TextView regflowPinDefText2;

  @NonNull
  public final IncludeRegflowTopheaderBinding topHeader;

  public FragmentRegflowPinDefBinding(@NonNull ScrollView rootView, @NonNull LinearLayout content,
      @NonNull PinListView pinBullets, @NonNull EmojiTextView regflowPinDefText1,
      @NonNull TextView regflowPinDefText2, @NonNull IncludeRegflowTopheaderBinding topHeader) {
    this.rootView = rootView;
    this.content = content;
    this.pinBullets = pinBullets;
    this.regflowPinDefText1 = regflowPinDefText1;
    this.regflowPinDefText2 = regflowPinDefText2;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegflowPinDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_regflow_pin_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegflowPinDefBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks run in field order; the first null stops the lookup and decides which id the error
      // names.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pin_bullets;
      PinListView pinBullets = ViewBindings.findChildViewById(rootView, id);
      if (pinBullets == null) {
        break missingId;
      }

      id = R.id.regflow_pin_def_text1;
      EmojiTextView regflowPinDefText1 = ViewBindings.findChildViewById(rootView, id);
      if (regflowPinDefText1 == null) {
        break missingId;
      }

      id = R.id.regflow_pin_def_text2;
      TextView regflowPinDefText2 = ViewBindings.findChildViewById(rootView, id);
      if (regflowPinDefText2 == null) {
        break missingId;
      }

      // Found as a plain View because it is an include root; the nested binding then resolves the
      // header's inner views.
      id = R.id.top_header;
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      IncludeRegflowTopheaderBinding binding_topHeader = IncludeRegflowTopheaderBinding.bind(topHeader);

      // Throws ClassCastException if the root passed to bind is not a ScrollView.
      return new FragmentRegflowPinDefBinding((ScrollView) rootView, content, pinBullets,
          regflowPinDefText1, regflowPinDefText2, binding_topHeader);
    }
    // Reached only via break; id holds the missing view's id, turned into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
