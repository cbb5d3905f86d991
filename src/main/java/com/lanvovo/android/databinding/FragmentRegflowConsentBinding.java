/*
 * Binds a screen that shows a header include, a title and body, the shared privacy list include
 * and a done button inside a scroll view. The class offers only bind, so the root view must be
 * inflated elsewhere and passed in. bind resolves eight children in declaration order, wraps the
 * two includes in their own bindings, and throws naming the first child it cannot find. The
 * finished object keeps every reference in final fields for the caller to use.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentRegflowConsentBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; the root passed to bind is cast to ConstraintLayout to
   * fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allContent;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView confirmationBody;

  /**
   * Title is an emoji2 EmojiTextView rather than a plain TextView, so the field type differs from
   * the body text view next to it.
   */
  @NonNull
  public final EmojiTextView confirmationTitle;

  @NonNull
  public final LinearLayout content;

  /**
   * Same included layout type the privacy settings dialog binds, held here as its nested binding.
   */
  @NonNull
  public final IncludePrivacySettingsCommonLayoutBinding privacyList;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final IncludeRegflowTopheaderBinding topHeader;

  public FragmentRegflowConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allContent, @NonNull TextView buttonDone,
      @NonNull TextView confirmationBody, @NonNull EmojiTextView confirmationTitle,
      @NonNull LinearLayout content, @NonNull IncludePrivacySettingsCommonLayoutBinding privacyList,
      @NonNull NestedScrollView scrollContent, @NonNull IncludeRegflowTopheaderBinding topHeader) {
    this.rootView = rootView;
    this.allContent = allContent;
    this.buttonDone = buttonDone;
    this.confirmationBody = confirmationBody;
    this.confirmationTitle = confirmationTitle;
    this.content = content;
    this.privacyList = privacyList;
    this.scrollContent = scrollContent;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegflowConsentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The checks run in field order, so the exception always names the earliest absent view in
      // this list.
      id = R.id.all_content;
      ConstraintLayout allContent = ViewBindings.findChildViewById(rootView, id);
      if (allContent == null) {
        break missingId;
      }

      id = R.id.button_done;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.confirmation_body;
      TextView confirmationBody = ViewBindings.findChildViewById(rootView, id);
      if (confirmationBody == null) {
        break missingId;
      }

      id = R.id.confirmation_title;
      EmojiTextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.privacy_list;
      // Looked up as a plain View because it is the root of an include; the nested bind just below
      // resolves its inner views.
      View privacyList = ViewBindings.findChildViewById(rootView, id);
      if (privacyList == null) {
        break missingId;
      }
      IncludePrivacySettingsCommonLayoutBinding binding_privacyList = IncludePrivacySettingsCommonLayoutBinding.bind(privacyList);

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.top_header;
      // The header include is handled the same way: found by its include id, then passed to its
      // own binding.
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      IncludeRegflowTopheaderBinding binding_topHeader = IncludeRegflowTopheaderBinding.bind(topHeader);

      // Throws ClassCastException if bind received a root that is not a ConstraintLayout.
      return new FragmentRegflowConsentBinding((ConstraintLayout) rootView, allContent, buttonDone,
          confirmationBody, confirmationTitle, content, binding_privacyList, scrollContent,
          binding_topHeader);
    }
    // Reached only via break; id names the missing view, turned into a full resource name such as
    // package:id/top_header for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
