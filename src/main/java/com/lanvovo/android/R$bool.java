/*
 * Maps boolean resource names to int keys. Resources.getBoolean(id) returns the value chosen for
 * the device's current configuration, so one key can give different answers when the resource has
 * qualified variants. The 13 keys run from 0x7f050000 to 0x7f05000c.
 */
package com.lanvovo.android;

public final class R$bool {
  public static int abc_action_bar_embed_tabs = 0x7f050000;

  public static int abc_config_actionMenuItemAllCaps = 0x7f050001;

  public static int config_materialPreferenceIconSpaceReserved = 0x7f050002;

  public static int config_portrait_only = 0x7f050003;

  public static int config_tablet_user = 0x7f050004;

  public static int enable_system_alarm_service_default = 0x7f050005;

  public static int enable_system_foreground_service_default = 0x7f050006;

  public static int enable_system_job_service_default = 0x7f050007;

  public static int mtrl_btn_textappearance_all_caps = 0x7f050008;

  public static int ixsafen_is_tablet = 0x7f050009;

  public static int ixsafen_show_confirmation_buttons_horizontally = 0x7f05000a;

  public static int ixsafen_validation_bubble_tight_mode = 0x7f05000b;

  public static int workmanager_test_configuration = 0x7f05000c;

  private R$bool() {}
}
