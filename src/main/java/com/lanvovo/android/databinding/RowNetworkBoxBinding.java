/*
 * Binds the row_network_box layout to final typed fields, one of which is itself a binding for a
 * nested avatar list. inflate creates the FrameLayout root detached, optionally attaches it to the
 * parent, then calls bind. bind resolves six descendants in order, wrapping the avatar_list view
 * with RowAvatarListWithTextBinding.bind before continuing. The binding is built only when every
 * lookup succeeds; the first null result ends the search with a NullPointerException naming that
 * id.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;

@SuppressWarnings("ALL")
public final class RowNetworkBoxBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the nested binding built from the avatar_list view, not that view itself.
   */
  @NonNull
  public final RowAvatarListWithTextBinding avatarList;

  @NonNull
  public final FrameLayout btnJoin;

  @NonNull
  public final TextView btnJoinText;

  @NonNull
  public final ImageView iconView;

  /**
   * A plain View, so no narrowing cast is applied when it is found.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNetworkName;

  public RowNetworkBoxBinding(@NonNull FrameLayout rootView,
      @NonNull RowAvatarListWithTextBinding avatarList, @NonNull FrameLayout btnJoin,
      @NonNull TextView btnJoinText, @NonNull ImageView iconView, @NonNull View line,
      @NonNull TextView tvNetworkName) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.btnJoin = btnJoin;
    this.btnJoinText = btnJoinText;
    this.iconView = iconView;
    this.line = line;
    this.tvNetworkName = tvNetworkName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNetworkBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_network_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNetworkBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_list;
      // Found as a plain View because it is handed to the nested binding's bind rather than stored
      // directly.
      View avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }
      // The nested bind runs before btn_join is checked, so its result is discarded if a later
      // lookup in this method fails.
      RowAvatarListWithTextBinding binding_avatarList = RowAvatarListWithTextBinding.bind(avatarList);

      id = R.id.btn_join;
      FrameLayout btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_join_text;
      TextView btnJoinText = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_network_name;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      return new RowNetworkBoxBinding((FrameLayout) rootView, binding_avatarList, btnJoin,
          btnJoinText, iconView, line, tvNetworkName);
    }
    // id is last set to the view that came back null, for example R.id.line if the first four
    // lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
