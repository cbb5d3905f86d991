/*
 * Builds one ScreenDescriptor per application screen in static initializers that run once, in
 * textual order, when the class is first loaded. Each descriptor starts from a Builder keyed
 * either by an action string or by an activity class. It may then get a fragment class, a
 * clean-stack setting or intent flags before build() stores it in a public static final field.
 * Every field is assigned exactly once, inside the static block that follows its declaration.
 */
package com.lanvovo.android.ui;

import android.content.Intent;

import com.lanvovo.android.profile.group.ui.fragment.GroupEditFragment;
import com.lanvovo.android.profile.user.ui.activity.MyProfileActivity;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment;
import com.lanvovo.android.profile.user.ui.fragment.UserProfileViewFragment;
import com.lanvovo.android.qrcode.ui.QRCodeScannerActivity;
import com.lanvovo.android.settings.ui.SettingsDetailActivity;
import com.lanvovo.android.settings.ui.fragment.SettingsFragment;
import com.lanvovo.android.ui.activity.ArchivedChatsActivity;
import com.lanvovo.android.ui.activity.AssociationViewActivity;
import com.lanvovo.android.ui.activity.GroupCreateActivity;
import com.lanvovo.android.ui.activity.HelpCenterActivity;
import com.lanvovo.android.ui.activity.PatientCreateChatActivity;
import com.lanvovo.android.ui.activity.PatientInviteQRCodeActivity;
import com.lanvovo.android.ui.activity.PatientProfileActivity;
import com.lanvovo.android.ui.activity.QRCodeInfoActivity;
import com.lanvovo.android.ui.activity.SecurePhotosActivity;
import com.lanvovo.android.ui.activity.WebSessionsActivity;
import com.lanvovo.android.ui.fragment.HelpCenterFragment;
import com.lanvovo.android.ui.fragment.OldAssociationViewFragment;
import com.lanvovo.android.ui.fragment.PatientCreateChatFragment;
import com.lanvovo.android.ui.fragment.PatientProfileViewFragment;
import com.lanvovo.android.ui.fragment.SecurePhotosFragment;
import com.lanvovo.android.ui.fragment.ChatFragment;
import com.lanvovo.android.ui.fragment.MessageInfoFragment;
import com.lanvovo.nucleus.android.ui.util.ScreenDescriptor;

/**
 * Contains {@link ScreenDescriptor}s for all the application screens.
 */
public class Screens {

  /**
   * Action-keyed chat screen; together with MEDIA_PINNED_VIEW it is one of only two descriptors
   * built with setCleanStack(true).
   */
  public static final ScreenDescriptor CHAT;

  static {
    ScreenDescriptor.Builder screenBuilder = new ScreenDescriptor.Builder("com.lanvovo.android.action.ACTION_CHAT");
    screenBuilder.setCleanStack(true);
    screenBuilder.setFragmentClass(ChatFragment.class);
    CHAT = screenBuilder.build();
  }

  /**
   * Shares ChatFragment with CHAT but is keyed by its own action string and never calls
   * setCleanStack, so it keeps whatever the builder uses when that setter is not called.
   */
  public static final ScreenDescriptor CHAT_CASE_VIEW;

  static {
    ScreenDescriptor.Builder screenBuilder =
        new ScreenDescriptor.Builder("com.lanvovo.android.action.ACTION_CHAT_CASE_VIEW");
    screenBuilder.setFragmentClass(ChatFragment.class);
    CHAT_CASE_VIEW = screenBuilder.build();
  }

  /**
   * Built from its action string alone: no fragment class, flags or clean-stack setting are given.
   */
  public static final ScreenDescriptor CHAT_CASE_CREATE;
  static {
    ScreenDescriptor.Builder screenBuilder =
        new ScreenDescriptor.Builder("com.lanvovo.android.action.ACTION_CHAT_CASE_CREATE");
    CHAT_CASE_CREATE = screenBuilder.build();
  }

  public static final ScreenDescriptor MESSAGE_INFO;

  static {
    ScreenDescriptor.Builder screenBuilder =
        new ScreenDescriptor.Builder("com.lanvovo.android.action.ACTION_MESSAGE_INFO");
    screenBuilder.setFragmentClass(MessageInfoFragment.class);
    MESSAGE_INFO = screenBuilder.build();
  }

  /**
   * Pairs AssociationViewActivity with OldAssociationViewFragment.
   */
  @Deprecated
  public static final ScreenDescriptor ASSOCIATION_VIEW;

  static {
    ScreenDescriptor.Builder screenBuilder =
        new ScreenDescriptor.Builder(AssociationViewActivity.class);
    screenBuilder.setFragmentClass(OldAssociationViewFragment.class);
    // Intent.FLAG_ACTIVITY_NO_ANIMATION is the Android flag that suppresses the transition
    // animation when the activity starts.
    screenBuilder.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    ASSOCIATION_VIEW = screenBuilder.build();
  }

  /**
   * Settings detail activity paired with SettingsFragment, the fragment whose dependencies
   * SettingsFragment_MembersInjector assigns.
   */
  public static final ScreenDescriptor SETTINGS;

  static {
    ScreenDescriptor.Builder screenBuilder =
        new ScreenDescriptor.Builder(SettingsDetailActivity.class);
    screenBuilder.setFragmentClass(SettingsFragment.class);
    SETTINGS = screenBuilder.build();
  }

  public static final ScreenDescriptor MY_PROFILE;

  static {
    ScreenDescriptor.Builder screenBuilder =
        new ScreenDescriptor.Builder(MyProfileActivity.class);
    screenBuilder.setFragmentClass(MyProfileFragment.class);
    MY_PROFILE = screenBuilder.build();
  }

  /**
   * Activity-keyed with nothing else configured; no fragment class is set for this screen.
   */
  public static final ScreenDescriptor GROUP_CREATE;

  static {
    ScreenDescriptor.Builder screenBuilder =
        new ScreenDescriptor.Builder(GroupCreateActivity.class);
    GROUP_CREATE = screenBuilder.build();
  }

  /**
   * Action-keyed, and its fragment is GroupEditFragment, so group info is shown through the edit
   * fragment.
   */
  public static final ScreenDescriptor GROUP_INFO;

  static {
    ScreenDescriptor.Builder screenBuilder =
        new ScreenDescriptor.Builder("com.lanvovo.android.action.ACTION_GROUP_INFO");
    screenBuilder.setFragmentClass(GroupEditFragment.class);
    GROUP_INFO = screenBuilder.build();
  }

  /**
   * Combines an activity, its fragment and setCleanStack(true), the only class-keyed descriptor
   * with a clean-stack setting.
   */
  public static final ScreenDescriptor MEDIA_PINNED_VIEW;

  static {
    ScreenDescriptor.Builder screenBuilder =
        new ScreenDescriptor.Builder(SecurePhotosActivity.class);
    screenBuilder.setFragmentClass(SecurePhotosFragment.class);
    screenBuilder.setCleanStack(true);
    MEDIA_PINNED_VIEW = screenBuilder.build();
  }

  /**
   * Only the scanner activity class is given; no fragment or flags.
   */
  public static final ScreenDescriptor QR_SCANNER;

  static {
    ScreenDescriptor.Builder screenBuilder =
        new ScreenDescriptor.Builder(QRCodeScannerActivity.class);
    QR_SCANNER = screenBuilder.build();
  }

  public static final ScreenDescriptor HELP_CENTER;
  static {
    ScreenDescriptor.Builder screenBuilder =
      new ScreenDescriptor.Builder(HelpCenterActivity.class);
    screenBuilder.setFragmentClass(HelpCenterFragment.class);
    HELP_CENTER = screenBuilder.build();
  }

  /**
   * Keyed by the web sessions activity with one intent flag and no fragment class.
   */
  public static final ScreenDescriptor WEB_SESSIONS;
  static {
    ScreenDescriptor.Builder screenBuilder =
      new ScreenDescriptor.Builder(WebSessionsActivity.class);
    // Intent.FLAG_ACTIVITY_REORDER_TO_FRONT is the Android flag that brings an existing instance
    // of the activity to the front instead of creating a new one.
    screenBuilder.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    WEB_SESSIONS = screenBuilder.build();
  }

  /**
   * The action string ends in USER_PROFILE_INFO rather than matching the field name, so any lookup
   * by action must use that exact string.
   */
  public static final ScreenDescriptor USER_PROFILE_VIEW;

  static {
    ScreenDescriptor.Builder screenBuilder = new ScreenDescriptor.Builder("com.lanvovo.android.action.ACTION_USER_PROFILE_INFO");
    screenBuilder.setFragmentClass(UserProfileViewFragment.class);
    USER_PROFILE_VIEW = screenBuilder.build();
  }

  public static final ScreenDescriptor PATIENT_QRCODE_INVITE;

  static {
    ScreenDescriptor.Builder screenBuilder =
      new ScreenDescriptor.Builder(PatientCreateChatActivity.class);
    screenBuilder.setFragmentClass(PatientCreateChatFragment.class);
    screenBuilder.build();
    // The field's descriptor comes from a fresh builder for the invite activity, with no fragment
    // class or flags set.
    PATIENT_QRCODE_INVITE = new ScreenDescriptor.Builder(PatientInviteQRCodeActivity.class).build();
  }

  public static final ScreenDescriptor PATIENT_VIEW_PROFILE;

  static {
    // Patient profile activity paired with PatientProfileViewFragment.
    ScreenDescriptor.Builder screenBuilder = new ScreenDescriptor.Builder(PatientProfileActivity.class);
    screenBuilder.setFragmentClass(PatientProfileViewFragment.class);
    PATIENT_VIEW_PROFILE = screenBuilder.build();
  }

  public static final ScreenDescriptor PATIENT_ARCHIVED_CHATS;

  static {
    // Built in one expression because nothing beyond the activity class is configured.
    PATIENT_ARCHIVED_CHATS = new ScreenDescriptor.Builder(ArchivedChatsActivity.class).build();
  }

  public static final ScreenDescriptor QRCODE_INFO;

  static {
    // Same one-expression form: only the activity class is given.
    QRCODE_INFO = new ScreenDescriptor.Builder(QRCodeInfoActivity.class).build();
  }

}
