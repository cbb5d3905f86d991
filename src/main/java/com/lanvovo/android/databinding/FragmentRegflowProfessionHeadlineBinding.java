/*
 * Binds a screen with a text input, two text views, a done button and a header include inside a
 * ScrollView root. Only bind is offered, so the caller supplies an inflated root. bind looks up
 * five children in order and wraps the header include in its own binding. The root is exposed
 * twice, as rootView and as regFlowRootScrollview, because the layout gives the root its own id. A
 * missing child stops bind with an exception naming it.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class FragmentRegflowProfessionHeadlineBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final LinearLayout content;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final ScrollView regFlowRootScrollview;

  /**
   * Plain EditText for the typed input; its text is read by the caller, not here.
   */
  @NonNull
  public final EditText regProfession;

  @NonNull
  public final TextView regflowProfessionHeadlineText1;

  @NonNull
  public final EmojiTextView regflowProfessionHeadlineText2;

  @NonNull
  public final IncludeRegflowTopheaderBinding topHeader;

  public FragmentRegflowProfessionHeadlineBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonDone, @NonNull LinearLayout content,
      @NonNull ScrollView regFlowRootScrollview, @NonNull EditText regProfession,
      @NonNull TextView regflowProfessionHeadlineText1,
      @NonNull EmojiTextView regflowProfessionHeadlineText2,
      @NonNull IncludeRegflowTopheaderBinding topHeader) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.content = content;
    this.regFlowRootScrollview = regFlowRootScrollview;
    this.regProfession = regProfession;
    this.regflowProfessionHeadlineText1 = regflowProfessionHeadlineText1;
    this.regflowProfessionHeadlineText2 = regflowProfessionHeadlineText2;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegflowProfessionHeadlineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks run in field order, so the first absent view in this sequence is the one the error
      // reports.
      id = R.id.button_done;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up, because findChildViewById searches only
      // below the root and would never match the root's own id. No id is set here, so a later
      // failure still reports the right view.
      ScrollView regFlowRootScrollview = (ScrollView) rootView;

      id = R.id.reg_profession;
      EditText regProfession = ViewBindings.findChildViewById(rootView, id);
      if (regProfession == null) {
        break missingId;
      }

      id = R.id.regflow_profession_headline_text1;
      TextView regflowProfessionHeadlineText1 = ViewBindings.findChildViewById(rootView, id);
      if (regflowProfessionHeadlineText1 == null) {
        break missingId;
      }

      id = R.id.regflow_profession_headline_text2;
      EmojiTextView regflowProfessionHeadlineText2 = ViewBindings.findChildViewById(rootView, id);
      if (regflowProfessionHeadlineText2 == null) {
        break missingId;
      }

      id = R.id.top_header;
      // Found as a plain View since it is an include root, then handed to the header's own
      // binding.
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      IncludeRegflowTopheaderBinding binding_topHeader = IncludeRegflowTopheaderBinding.bind(topHeader);

      // The cast, like the one above, fails with ClassCastException if the root is not a
      // ScrollView.
      return new FragmentRegflowProfessionHeadlineBinding((ScrollView) rootView, buttonDone,
          content, regFlowRootScrollview, regProfession, regflowProfessionHeadlineText1,
          regflowProfessionHeadlineText2, binding_topHeader);
    }
    // Reached only via break; id is the missing view's id, named in package:id/name form in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
