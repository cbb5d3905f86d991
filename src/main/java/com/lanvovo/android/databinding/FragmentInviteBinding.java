/*
 * Binds the invite layout, a RelativeLayout root with fifteen required children: an avatar and
 * verified-status image, a card, headline and name text, a tab row with QR-code and send-invite
 * labels, a link container with description and share button, a QR code image, two icon containers
 * and a footer link. inflate builds the view tree and passes it to bind. bind finds each child by
 * id under the root in a fixed order, stops at the first absent one and throws naming it.
 * Otherwise bind feeds all sixteen references, root included, to the constructor in that same
 * order.
 */
package com.lanvovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.custom.AvatarView;

/**
 * A view binding for a {@link RelativeLayout} view.
 *
 * <p>Generated from the {@code fragment_invite.xml} resource file.
 */
public final class FragmentInviteBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to RelativeLayout; getRoot returns this object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView footerLink;

  @NonNull
  public final TextView headline;

  /**
   * The tab row container. Its two label TextViews are looked up from the root by their own ids,
   * not through this layout, so the fields stay flat whatever the nesting in the layout.
   */
  @NonNull
  public final LinearLayout inviteTab;

  @NonNull
  public final TextView inviteTabQrCode;

  @NonNull
  public final TextView inviteTabSendInvite;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final TextView linkDescription;

  /**
   * A LinearLayout rather than a button widget, so any click handling for sharing is attached to
   * the layout itself.
   */
  @NonNull
  public final LinearLayout linkShareButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final RelativeLayout userIconContainer;

  /**
   * A second RelativeLayout with a distinct id; bind resolves it right after userIconContainer,
   * and both must be present.
   */
  @NonNull
  public final RelativeLayout userIconContainer2;

  @NonNull
  public final ImageView verifiedStatus1;

  /**
   * Parameters are positional and several neighbours share a type, such as headline, footerLink
   * and name as TextViews, or the two RelativeLayout containers. Swapping two of them still
   * compiles but binds the wrong view, so the order must match the call at the end of bind.
   */
  public FragmentInviteBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatarView,
      @NonNull CardView card, @NonNull TextView footerLink, @NonNull TextView headline,
      @NonNull LinearLayout inviteTab, @NonNull TextView inviteTabQrCode,
      @NonNull TextView inviteTabSendInvite, @NonNull LinearLayout linkContainer,
      @NonNull TextView linkDescription, @NonNull LinearLayout linkShareButton,
      @NonNull TextView name, @NonNull ImageView qrCodeImage,
      @NonNull RelativeLayout userIconContainer, @NonNull RelativeLayout userIconContainer2,
      @NonNull ImageView verifiedStatus1) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.card = card;
    this.footerLink = footerLink;
    this.headline = headline;
    this.inviteTab = inviteTab;
    this.inviteTabQrCode = inviteTabQrCode;
    this.inviteTabSendInvite = inviteTabSendInvite;
    this.linkContainer = linkContainer;
    this.linkDescription = linkDescription;
    this.linkShareButton = linkShareButton;
    this.name = name;
    this.qrCodeImage = qrCodeImage;
    this.userIconContainer = userIconContainer;
    this.userIconContainer2 = userIconContainer2;
    this.verifiedStatus1 = verifiedStatus1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it. The
   * inflater is always told not to attach, so parent only supplies layout params, and the root is
   * added once here before bind resolves the children.
   */
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Fifteen lookups run in declaration order, from avatar_view through verified_status_1, each
    // under the root. Any null breaks straight to the throw with id still set to that lookup. For
    // example, if name and qr_code_image are both absent, name is reported because it is checked
    // first.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.footer_link;
      TextView footerLink = ViewBindings.findChildViewById(rootView, id);
      if (footerLink == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.invite_tab;
      LinearLayout inviteTab = ViewBindings.findChildViewById(rootView, id);
      if (inviteTab == null) {
        break missingId;
      }

      id = R.id.invite_tab_qr_code;
      TextView inviteTabQrCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteTabQrCode == null) {
        break missingId;
      }

      id = R.id.invite_tab_send_invite;
      TextView inviteTabSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (inviteTabSendInvite == null) {
        break missingId;
      }

      id = R.id.link_container;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.link_description;
      TextView linkDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkDescription == null) {
        break missingId;
      }

      id = R.id.link_share_button;
      LinearLayout linkShareButton = ViewBindings.findChildViewById(rootView, id);
      if (linkShareButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // The two containers are checked back to back, so a layout lacking both reports
      // user_icon_container and never reaches user_icon_container2.
      id = R.id.user_icon_container;
      RelativeLayout userIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer == null) {
        break missingId;
      }

      id = R.id.user_icon_container2;
      RelativeLayout userIconContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer2 == null) {
        break missingId;
      }

      id = R.id.verified_status_1;
      ImageView verifiedStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (verifiedStatus1 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentInviteBinding((RelativeLayout) rootView, avatarView, card, footerLink,
          headline, inviteTab, inviteTabQrCode, inviteTabSendInvite, linkContainer, linkDescription,
          linkShareButton, name, qrCodeImage, userIconContainer, userIconContainer2, verifiedStatus1
          );
    }
    // getResourceName gives a package:id/entry string for the id held at the break, such as
    // package:id/verified_status_1 when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
