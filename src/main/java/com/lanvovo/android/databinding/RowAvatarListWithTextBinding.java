/*
 * Binds a LinearLayout row containing a RecyclerView for avatars and a TextView for member
 * information. bind requires an already inflated view, looks up the list first and the text
 * second, and throws a NullPointerException naming whichever id is absent first.
 */
package com.lanvovo.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

public final class RowAvatarListWithTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAvatarList;

  @NonNull
  public final TextView tvMembersInfo;

  public RowAvatarListWithTextBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAvatarList, @NonNull TextView tvMembersInfo) {
    this.rootView = rootView;
    this.rvAvatarList = rvAvatarList;
    this.tvMembersInfo = tvMembersInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAvatarListWithTextBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by break on any missing view and skips construction; the label shares its
    // name with the String declared after it, which Java allows because labels and variables use
    // separate namespaces.
    missingId: {
      id = R.id.rv_avatar_list;
      RecyclerView rvAvatarList = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatarList == null) {
        break missingId;
      }

      id = R.id.tv_members_info;
      TextView tvMembersInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersInfo == null) {
        break missingId;
      }

      return new RowAvatarListWithTextBinding((LinearLayout) rootView, rvAvatarList,
          tvMembersInfo);
    }
    // The resource name includes package, type and entry, so the message identifies the exact
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
