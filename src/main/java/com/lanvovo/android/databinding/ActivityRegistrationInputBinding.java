/*
 * Wraps the activity_registration_input layout in an object whose final fields hold its views, so
 * callers reach each view without repeated lookups. Either inflate the layout through inflate,
 * which always ends in bind, or hand an already inflated root to bind directly. bind looks up ten
 * required views by ID and takes the root itself as the ScrollView. It wraps the top_header
 * include in an IncludeAppbarNolineBinding and throws as soon as a lookup returns null. A built
 * object is returned only when every lookup succeeds, and all fields are set once in the
 * constructor.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class ActivityRegistrationInputBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the passed view to
   * ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView disclose;

  /**
   * Same object as rootView: bind fills it from the root itself instead of searching for an ID.
   */
  @NonNull
  public final ScrollView regFlowRootScrollview;

  @NonNull
  public final ConstraintLayout registrationNumber;

  @NonNull
  public final EditText registrationNumberEdittext;

  @NonNull
  public final ConstraintLayout registrationSpinner;

  @NonNull
  public final TextView registrationSpinnerText;

  /**
   * Binding for the included top_header layout, built by IncludeAppbarNolineBinding.bind from the
   * view found under that ID, so the include's views are reached through this field.
   */
  @NonNull
  public final IncludeAppbarNolineBinding topHeader;

  @NonNull
  public final EmojiTextView verifyHealthText;

  @NonNull
  public final TextView verifyHealthTitle;

  public ActivityRegistrationInputBinding(@NonNull ScrollView rootView, @NonNull View bar,
      @NonNull LinearLayout content, @NonNull ImageView disclose,
      @NonNull ScrollView regFlowRootScrollview, @NonNull ConstraintLayout registrationNumber,
      @NonNull EditText registrationNumberEdittext, @NonNull ConstraintLayout registrationSpinner,
      @NonNull TextView registrationSpinnerText, @NonNull IncludeAppbarNolineBinding topHeader,
      @NonNull EmojiTextView verifyHealthText, @NonNull TextView verifyHealthTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.content = content;
    this.disclose = disclose;
    this.regFlowRootScrollview = regFlowRootScrollview;
    this.registrationNumber = registrationNumber;
    this.registrationNumberEdittext = registrationNumberEdittext;
    this.registrationSpinner = registrationSpinner;
    this.registrationSpinnerText = registrationSpinnerText;
    this.topHeader = topHeader;
    this.verifyHealthText = verifyHealthText;
    this.verifyHealthTitle = verifyHealthTitle;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the inflater has no container to generate
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params suited to that
    // parent; with true, inflate would return the parent rather than the new root, and bind would
    // receive the wrong view.
    View root = inflater.inflate(R.layout.activity_registration_input, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView or the casts throw ClassCastException, and each required ID must
   * resolve to a view of the declared field type under it.
   */
  @NonNull
  public static ActivityRegistrationInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // id is set before every lookup so that, when a lookup breaks out, it still holds the ID
      // that failed.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disclose;
      ImageView disclose = ViewBindings.findChildViewById(rootView, id);
      if (disclose == null) {
        break missingId;
      }

      // Not looked up: the root view itself is used, so this step cannot fail.
      ScrollView regFlowRootScrollview = (ScrollView) rootView;

      id = R.id.registration_number;
      ConstraintLayout registrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumber == null) {
        break missingId;
      }

      id = R.id.registration_number_edittext;
      EditText registrationNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumberEdittext == null) {
        break missingId;
      }

      id = R.id.registration_spinner;
      ConstraintLayout registrationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (registrationSpinner == null) {
        break missingId;
      }

      id = R.id.registration_spinner_text;
      TextView registrationSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (registrationSpinnerText == null) {
        break missingId;
      }

      id = R.id.top_header;
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      // The include's view is wrapped right away, before the remaining lookups run; the field
      // stores this wrapper, not the raw view.
      IncludeAppbarNolineBinding binding_topHeader = IncludeAppbarNolineBinding.bind(topHeader);

      id = R.id.verify_health_text;
      EmojiTextView verifyHealthText = ViewBindings.findChildViewById(rootView, id);
      if (verifyHealthText == null) {
        break missingId;
      }

      id = R.id.verify_health_title;
      TextView verifyHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyHealthTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityRegistrationInputBinding((ScrollView) rootView, bar, content, disclose,
          regFlowRootScrollview, registrationNumber, registrationNumberEdittext,
          registrationSpinner, registrationSpinnerText, binding_topHeader, verifyHealthText,
          verifyHealthTitle);
    }
    // getResourceName turns the failed ID into a package:type/entry name; for example, if disclose
    // is missing, id still equals R.id.disclose and the message ends in id/disclose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
