/*
 * Maps font resource names to the int keys that ResourcesCompat.getFont or Resources.getFont turn
 * into a Typeface.
 */
package com.lanvovo.android;

public final class R$font {
  public static int c64 = 0x7f090000;

  public static int roboto_medium_numbers = 0x7f090001;

  public static int tt_norms_bold = 0x7f090002;

  public static int tt_norms_medium = 0x7f090003;

  public static int tt_norms_pro_italic = 0x7f090004;

  public static int tt_norms_regular = 0x7f090005;

  private R$font() {}
}
