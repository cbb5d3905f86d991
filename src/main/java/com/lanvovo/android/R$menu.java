/*
 * Maps menu resource names to int keys. MenuInflater.inflate(id, menu) reads the menu definition
 * behind a key and adds its items to the given Menu, and Toolbar.inflateMenu takes the same keys.
 * The 25 keys run from 0x7f0f0000 to 0x7f0f0018.
 */
package com.lanvovo.android;

public final class R$menu {
  public static int bottom_nav_menu = 0x7f0f0000;

  public static int case_create = 0x7f0f0001;

  public static int case_list_menu = 0x7f0f0002;

  public static int case_view_menu = 0x7f0f0003;

  /**
   * Inflating adds items to a Menu without removing existing ones, so switching from
   * case_view_menu to this one without clear() first leaves both sets of items showing.
   */
  public static int case_view_menu_for_selected_messages = 0x7f0f0004;

  public static int chat = 0x7f0f0005;

  public static int crop_image_menu = 0x7f0f0006;

  public static int filter_topic = 0x7f0f0007;

  public static int group_info = 0x7f0f0008;

  public static int med_registration_input = 0x7f0f0009;

  public static int med_verification = 0x7f0f000a;

  public static int media_grid = 0x7f0f000b;

  public static int media_preview = 0x7f0f000c;

  public static int network_detail_nav_menu = 0x7f0f000d;

  public static int ixsafen_activity_workflow_toolbar_menu = 0x7f0f000e;

  public static int ixsafen_capture_activity_workflow_toolbar_menu = 0x7f0f000f;

  public static int ixsafen_country_selection = 0x7f0f0010;

  public static int photo_edit = 0x7f0f0011;

  public static int photo_viewer = 0x7f0f0012;

  public static int picture_edit = 0x7f0f0013;

  public static int search_inline_menu = 0x7f0f0014;

  public static int settings_detail = 0x7f0f0015;

  public static int lanvovo_camera = 0x7f0f0016;

  public static int tile_menu = 0x7f0f0017;

  public static int user_profile_view = 0x7f0f0018;

  private R$menu() {}
}
