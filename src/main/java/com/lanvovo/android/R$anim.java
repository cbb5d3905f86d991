/*
 * Maps each animation resource name to the int key that Android's resource APIs take, such as
 * AnimationUtils.loadAnimation(context, id), which builds the Animation defined for the current
 * configuration. Every field shares the upper half 0x7f01, and the lower half counts up by one in
 * declaration order, from 0x0000 at abc_fade_in to 0x0055 at slide_up_and_fade_in, giving 86 keys
 * with no gap. The fields are static but not final, so Java does not treat them as constant
 * expressions: each use reads the field at run time, and none can be a switch case label.
 */
package com.lanvovo.android;

/**
 * Because the class is final it cannot be extended, and it holds only keys, with no behaviour that
 * needs setup or an order of calls before a field is read.
 */
public final class R$anim {
  /**
   * The key is not the animation itself: abc_fade_in holds 0x7f010000, which is 2130771968 as a
   * decimal int, and only a resource lookup turns that number into something that can run on a
   * view.
   */
  public static int abc_fade_in = 0x7f010000;

  public static int abc_fade_out = 0x7f010001;

  public static int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static int abc_popup_enter = 0x7f010003;

  public static int abc_popup_exit = 0x7f010004;

  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static int abc_slide_in_bottom = 0x7f010006;

  public static int abc_slide_in_top = 0x7f010007;

  public static int abc_slide_out_bottom = 0x7f010008;

  public static int abc_slide_out_top = 0x7f010009;

  public static int abc_tooltip_enter = 0x7f01000a;

  public static int abc_tooltip_exit = 0x7f01000b;

  /**
   * The balloon_ keys fill 0x000c through 0x001c, 17 in a row. Arithmetic on keys is fragile:
   * abc_fade_in plus 12 equals this field today, 0x7f01000c, but adding or removing an earlier
   * animation shifts every later offset, while the field name keeps pointing at the right entry.
   */
  public static int balloon_dispose_center = 0x7f01000c;

  public static int balloon_elastic_center = 0x7f01000d;

  public static int balloon_fade = 0x7f01000e;

  public static int balloon_fade_in = 0x7f01000f;

  public static int balloon_fade_out = 0x7f010010;

  public static int balloon_heartbeat_bottom = 0x7f010011;

  public static int balloon_heartbeat_center = 0x7f010012;

  public static int balloon_heartbeat_left = 0x7f010013;

  public static int balloon_heartbeat_right = 0x7f010014;

  public static int balloon_heartbeat_top = 0x7f010015;

  public static int balloon_overshoot_center = 0x7f010016;

  public static int balloon_shake_bottom = 0x7f010017;

  public static int balloon_shake_left = 0x7f010018;

  public static int balloon_shake_right = 0x7f010019;

  public static int balloon_shake_top = 0x7f01001a;

  public static int balloon_show_down_center = 0x7f01001b;

  public static int balloon_show_up_center = 0x7f01001c;

  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001d;

  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001e;

  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f01001f;

  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010020;

  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010021;

  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010022;

  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010023;

  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010024;

  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010025;

  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010026;

  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010027;

  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010028;

  public static int design_bottom_sheet_slide_in = 0x7f010029;

  public static int design_bottom_sheet_slide_out = 0x7f01002a;

  public static int design_snackbar_in = 0x7f01002b;

  public static int design_snackbar_out = 0x7f01002c;

  public static int enter_from_bottom_to_top = 0x7f01002d;

  public static int enter_left_to_right = 0x7f01002e;

  public static int enter_right_to_left = 0x7f01002f;

  public static int exit_from_top_to_bottom = 0x7f010030;

  public static int exit_left_to_right = 0x7f010031;

  public static int expander_rotate = 0x7f010032;

  public static int fade_in_500ms = 0x7f010033;

  public static int fade_out_500ms = 0x7f010034;

  public static int fragment_fast_out_extra_slow_in = 0x7f010035;

  public static int it_spins = 0x7f010036;

  public static int linear_indeterminate_line1_head_interpolator = 0x7f010037;

  public static int linear_indeterminate_line1_tail_interpolator = 0x7f010038;

  public static int linear_indeterminate_line2_head_interpolator = 0x7f010039;

  public static int linear_indeterminate_line2_tail_interpolator = 0x7f01003a;

  public static int m3_bottom_sheet_slide_in = 0x7f01003b;

  public static int m3_bottom_sheet_slide_out = 0x7f01003c;

  public static int m3_motion_fade_enter = 0x7f01003d;

  public static int m3_motion_fade_exit = 0x7f01003e;

  public static int m3_side_sheet_enter_from_left = 0x7f01003f;

  public static int m3_side_sheet_enter_from_right = 0x7f010040;

  public static int m3_side_sheet_exit_to_left = 0x7f010041;

  public static int m3_side_sheet_exit_to_right = 0x7f010042;

  public static int mtrl_bottom_sheet_slide_in = 0x7f010043;

  public static int mtrl_bottom_sheet_slide_out = 0x7f010044;

  public static int mtrl_card_lowers_interpolator = 0x7f010045;

  public static int nav_default_enter_anim = 0x7f010046;

  public static int nav_default_exit_anim = 0x7f010047;

  public static int nav_default_pop_enter_anim = 0x7f010048;

  public static int nav_default_pop_exit_anim = 0x7f010049;

  /**
   * Java rejects two fields with the same name in one class, so each name here, including the four
   * ixsafen_ entries at 0x004a to 0x004d, maps to exactly one key.
   */
  public static int ixsafen_fade_in = 0x7f01004a;

  public static int ixsafen_fade_out = 0x7f01004b;

  public static int ixsafen_slide_in_right = 0x7f01004c;

  public static int ixsafen_slide_out_left = 0x7f01004d;

  public static int sd_fade_and_translate_in = 0x7f01004e;

  public static int sd_fade_and_translate_out = 0x7f01004f;

  public static int sd_scale_fade_and_translate_in = 0x7f010050;

  public static int sd_scale_fade_and_translate_out = 0x7f010051;

  public static int slide_down_and_fade_out = 0x7f010052;

  public static int slide_in_up = 0x7f010053;

  public static int slide_out_up = 0x7f010054;

  public static int slide_up_and_fade_in = 0x7f010055;

  /**
   * The private constructor keeps other classes from creating instances, so only the static fields
   * are reachable.
   */
  private R$anim() {}
}
