/*
 * Binds the bottom-sheet menu layout to typed view references. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up
 * twenty-six child views by id in a fixed order. Only the root FrameLayout and tvConfirmDelete are
 * kept as fields; every other lookup just confirms that the view exists. A missing id ends bind
 * with a NullPointerException that names it, so a caller gets either a complete binding or an
 * exception.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.android.R;

/**
 * Instances come from inflate or bind, and each one points into a single view tree, so a newly
 * inflated tree needs a new binding.
 */
public final class FragmentBottomsheetMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The only child view kept after binding; code that needs any other menu entry has to look it up
   * again from getRoot().
   */
  @NonNull
  public final TextView tvConfirmDelete;

  /**
   * Takes the root plus every view bind found, in lookup order, but stores only rootView and
   * tvConfirmDelete. The remaining arguments are checked for presence by bind and then dropped.
   */
  public FragmentBottomsheetMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAboutSpace, @NonNull LinearLayout llAddPeople,
      @NonNull LinearLayout llArchiveSpace, @NonNull TextView tvAdmin,
      @NonNull LinearLayout llDeleteConfirm, @NonNull LinearLayout llDeleteSpace,
      @NonNull LinearLayout llEditSpace, @NonNull LinearLayout llLeaveSpace,
      @NonNull LinearLayout llLeaveSpaceConfirmYes, @NonNull LinearLayout llListMembers,
      @NonNull LinearLayout llMakeAdmin, @NonNull LinearLayout llMakeMember,
      @NonNull LinearLayout llRadioDingDong, @NonNull LinearLayout llRadioDoubleLine,
      @NonNull LinearLayout llRadioNoSound, @NonNull LinearLayout llRadioSingleLine,
      @NonNull LinearLayout llRemoveMember, @NonNull LinearLayout llRemoveMemberConfirm,
      @NonNull LinearLayout llReportUser, @NonNull LinearLayout llRestoreSpace,
      @NonNull LinearLayout llSendPM, @NonNull LinearLayout llUnarchiveConfirm,
      @NonNull LinearLayout llUnarchiveSpace,
      @NonNull LinearLayout llVisitProfile, @NonNull LinearLayout llViewUsers,
      @NonNull TextView tvConfirmDelete) {
    this.rootView = rootView;
    this.tvConfirmDelete = tvConfirmDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when a parent is given. The parent still supplies layout
   * params, and the returned root is the layout's own FrameLayout rather than the parent. The add
   * to the parent is then done by hand.
   */
  @NonNull
  public static FragmentBottomsheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottomsheet_menu, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id in id before searching, so when a lookup returns null and the labeled
   * block is left, id holds exactly that view's id. For example, if llAboutSpace exists but
   * llAddPeople does not, the search stops at the second step and the message names llAddPeople.
   * Because the order is fixed, when several views are missing only the earliest in that order is
   * reported.
   */
  @NonNull
  public static FragmentBottomsheetMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.llAboutSpace;
      LinearLayout llAboutSpace = rootView.findViewById(id);
      if (llAboutSpace == null) {
        break missingId;
      }

      id = R.id.llAddPeople;
      LinearLayout llAddPeople = rootView.findViewById(id);
      if (llAddPeople == null) {
        break missingId;
      }

      id = R.id.llArchiveSpace;
      LinearLayout llArchiveSpace = rootView.findViewById(id);
      if (llArchiveSpace == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      TextView tvAdmin = rootView.findViewById(id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.llDeleteConfirm;
      LinearLayout llDeleteConfirm = rootView.findViewById(id);
      if (llDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.llDeleteSpace;
      LinearLayout llDeleteSpace = rootView.findViewById(id);
      if (llDeleteSpace == null) {
        break missingId;
      }

      id = R.id.llEditSpace;
      LinearLayout llEditSpace = rootView.findViewById(id);
      if (llEditSpace == null) {
        break missingId;
      }

      id = R.id.llLeaveSpace;
      LinearLayout llLeaveSpace = rootView.findViewById(id);
      if (llLeaveSpace == null) {
        break missingId;
      }

      id = R.id.llLeaveSpaceConfirmYes;
      LinearLayout llLeaveSpaceConfirmYes = rootView.findViewById(id);
      if (llLeaveSpaceConfirmYes == null) {
        break missingId;
      }

      id = R.id.llListMembers;
      LinearLayout llListMembers = rootView.findViewById(id);
      if (llListMembers == null) {
        break missingId;
      }

      id = R.id.llMakeAdmin;
      LinearLayout llMakeAdmin = rootView.findViewById(id);
      if (llMakeAdmin == null) {
        break missingId;
      }

      id = R.id.llMakeMember;
      LinearLayout llMakeMember = rootView.findViewById(id);
      if (llMakeMember == null) {
        break missingId;
      }

      id = R.id.llRadioDingDong;
      LinearLayout llRadioDingDong = rootView.findViewById(id);
      if (llRadioDingDong == null) {
        break missingId;
      }

      id = R.id.llRadioDoubleLine;
      LinearLayout llRadioDoubleLine = rootView.findViewById(id);
      if (llRadioDoubleLine == null) {
        break missingId;
      }

      id = R.id.llRadioNoSound;
      LinearLayout llRadioNoSound = rootView.findViewById(id);
      if (llRadioNoSound == null) {
        break missingId;
      }

      id = R.id.llRadioSingleLine;
      LinearLayout llRadioSingleLine = rootView.findViewById(id);
      if (llRadioSingleLine == null) {
        break missingId;
      }

      id = R.id.llRemoveMember;
      LinearLayout llRemoveMember = rootView.findViewById(id);
      if (llRemoveMember == null) {
        break missingId;
      }

      id = R.id.llRemoveMemberConfirm;
      LinearLayout llRemoveMemberConfirm = rootView.findViewById(id);
      if (llRemoveMemberConfirm == null) {
        break missingId;
      }

      id = R.id.llReportUser;
      LinearLayout llReportUser = rootView.findViewById(id);
      if (llReportUser == null) {
        break missingId;
      }

      id = R.id.llRestoreSpace;
      LinearLayout llRestoreSpace = rootView.findViewById(id);
      if (llRestoreSpace == null) {
        break missingId;
      }

      id = R.id.llSendPM;
      LinearLayout llSendPM = rootView.findViewById(id);
      if (llSendPM == null) {
        break missingId;
      }

      id = R.id.llUnarchiveConfirm;
      LinearLayout llUnarchiveConfirm = rootView.findViewById(id);
      if (llUnarchiveConfirm == null) {
        break missingId;
      }

      id = R.id.llUnarchiveSpace;
      LinearLayout llUnarchiveSpace = rootView.findViewById(id);
      if (llUnarchiveSpace == null) {
        break missingId;
      }

      id = R.id.llVisitProfile;
      LinearLayout llVisitProfile = rootView.findViewById(id);
      if (llVisitProfile == null) {
        break missingId;
      }

      id = R.id.llViewUsers;
      LinearLayout llViewUsers = rootView.findViewById(id);
      if (llViewUsers == null) {
        break missingId;
      }

      id = R.id.tvConfirmDelete;
      TextView tvConfirmDelete = rootView.findViewById(id);
      if (tvConfirmDelete == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the passed view itself to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentBottomsheetMenuBinding((FrameLayout) rootView, llAboutSpace, llAddPeople,
          llArchiveSpace, tvAdmin, llDeleteConfirm, llDeleteSpace, llEditSpace, llLeaveSpace,
          llLeaveSpaceConfirmYes, llListMembers, llMakeAdmin, llMakeMember, llRadioDingDong,
          llRadioDoubleLine, llRadioNoSound, llRadioSingleLine, llRemoveMember,
          llRemoveMemberConfirm, llReportUser, llRestoreSpace, llSendPM, llUnarchiveConfirm,
          llUnarchiveSpace, llVisitProfile, llViewUsers, tvConfirmDelete);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
