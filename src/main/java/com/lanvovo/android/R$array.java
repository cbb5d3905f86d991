/*
 * Maps array resource names to the int keys that Resources.getStringArray, getIntArray or
 * obtainTypedArray accept. The 13 keys run from 0x7f030000 to 0x7f03000c in declaration order.
 */
package com.lanvovo.android;

public final class R$array {
  public static int assume_strong_biometrics_models = 0x7f030000;

  public static int category_names = 0x7f030001;

  public static int com_google_android_gms_fonts_certs = 0x7f030002;

  public static int com_google_android_gms_fonts_certs_dev = 0x7f030003;

  public static int com_google_android_gms_fonts_certs_prod = 0x7f030004;

  public static int crypto_fingerprint_fallback_prefixes = 0x7f030005;

  public static int crypto_fingerprint_fallback_vendors = 0x7f030006;

  public static int delay_showing_prompt_models = 0x7f030007;

  public static int emoji_by_category_raw_resources = 0x7f030008;

  public static int emoji_by_category_raw_resources_gender_inclusive = 0x7f030009;

  public static int emoji_categories_icons = 0x7f03000a;

  public static int exo_controls_playback_speeds = 0x7f03000b;

  /**
   * Like every field in this class it is static but not final, so callers read it at run time
   * instead of having it inlined.
   */
  public static int hide_fingerprint_instantly_prefixes = 0x7f03000c;

  private R$array() {}
}
