/*
 * Binds the row_case_header layout. inflate builds it and calls bind, which finds two TextViews
 * and three included sub-layouts by id under the root. Each include's root view is passed to that
 * sub-layout's own binding class, so this binding nests the contactInfo, networkInfo and reaction
 * bindings instead of holding raw views. The root must be a LinearLayout, and a missing child ends
 * bind with a NullPointerException that names its id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowCaseHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView caseDescription;

  @NonNull
  public final TextView caseTitle;

  @NonNull
  public final IncludeContactInfoRowChatWallPostBinding contactInfo;

  @NonNull
  public final NetworkInfoBinding networkInfo;

  @NonNull
  public final ReactionBinding reaction;

  /**
   * Takes nested bindings that are already built and looks nothing up itself.
   */
  public RowCaseHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView caseDescription,
      @NonNull TextView caseTitle, @NonNull IncludeContactInfoRowChatWallPostBinding contactInfo,
      @NonNull NetworkInfoBinding networkInfo, @NonNull ReactionBinding reaction) {
    this.rootView = rootView;
    this.caseDescription = caseDescription;
    this.caseTitle = caseTitle;
    this.contactInfo = contactInfo;
    this.networkInfo = networkInfo;
    this.reaction = reaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below when asked.
    View root = inflater.inflate(R.layout.row_case_header, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCaseHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.case_description;
      TextView caseDescription = ViewBindings.findChildViewById(rootView, id);
      if (caseDescription == null) {
        break missingId;
      }

      id = R.id.case_title;
      TextView caseTitle = ViewBindings.findChildViewById(rootView, id);
      if (caseTitle == null) {
        break missingId;
      }

      // For an included layout, the lookup returns the include's root as a plain View, which is
      // checked for null before it is bound.
      id = R.id.contact_info;
      View contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }
      // The nested bind receives only the include's subtree as its root, so its ids are resolved
      // inside that include.
      IncludeContactInfoRowChatWallPostBinding binding_contactInfo = IncludeContactInfoRowChatWallPostBinding.bind(contactInfo);

      id = R.id.network_info;
      View networkInfo = ViewBindings.findChildViewById(rootView, id);
      if (networkInfo == null) {
        break missingId;
      }
      NetworkInfoBinding binding_networkInfo = NetworkInfoBinding.bind(networkInfo);

      id = R.id.reaction;
      View reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
        break missingId;
      }
      ReactionBinding binding_reaction = ReactionBinding.bind(reaction);

      // All five lookups have passed by here. The cast needs a LinearLayout root.
      return new RowCaseHeaderBinding((LinearLayout) rootView, caseDescription, caseTitle,
          binding_contactInfo, binding_networkInfo, binding_reaction);
    }
    // Reached only by a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
