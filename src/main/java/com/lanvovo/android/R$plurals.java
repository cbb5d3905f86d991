/*
 * Maps plural string resource names to int keys. Resources.getQuantityString(id, quantity,
 * formatArgs) picks one form of the string by the current locale's plural rules and then formats
 * it. In English a quantity of 1 selects the one form, while 0 or 5 select the other form, and
 * other languages can have more forms. The quantity only picks the form, so the count must also be
 * passed among the format arguments if the text shows it. The 34 keys run from 0x7f120000 to
 * 0x7f120021.
 */
package com.lanvovo.android;

public final class R$plurals {
  public static int chat_group_subtitle = 0x7f120000;

  public static int delete_case_with_replies_confirm_dialog_text = 0x7f120001;

  public static int delete_message_only_for_me = 0x7f120002;

  public static int delete_message_only_for_me_as_others_are_selected = 0x7f120003;

  public static int delete_message_xxx = 0x7f120004;

  public static int exo_controls_fastforward_by_amount_description = 0x7f120005;

  public static int exo_controls_rewind_by_amount_description = 0x7f120006;

  public static int group_edit_participants_header = 0x7f120007;

  public static int group_participants_header = 0x7f120008;

  public static int group_remove_participants_confirmation = 0x7f120009;

  public static int group_request_join_header = 0x7f12000a;

  public static int group_unverified_header = 0x7f12000b;

  public static int message_deleted = 0x7f12000c;

  /**
   * Calling getQuantityString(months, 3) without format arguments returns the selected form as it
   * is, leaving any placeholder such as %d unreplaced.
   */
  public static int months = 0x7f12000d;

  public static int mtrl_badge_content_description = 0x7f12000e;

  public static int n_drafts = 0x7f12000f;

  public static int network_members = 0x7f120010;

  public static int notifications_footer = 0x7f120011;

  public static int notifications_summary = 0x7f120012;

  public static int ixsafen_enter_can_substring_attempt = 0x7f120013;

  public static int pin_status_wrong_pin_code_3 = 0x7f120014;

  public static int reactions_xxx_people_find_this_helpful = 0x7f120015;

  public static int search_filter_count_in_cases = 0x7f120016;

  public static int search_filter_count_in_contacts = 0x7f120017;

  public static int search_filter_count_in_groups = 0x7f120018;

  public static int search_filter_count_in_messages = 0x7f120019;

  public static int selected_files_n = 0x7f12001a;

  public static int selection_limit_reached = 0x7f12001b;

  public static int start_unverified_body = 0x7f12001c;

  public static int start_unverified_cta1 = 0x7f12001d;

  public static int start_unverified_patientcase_body = 0x7f12001e;

  public static int start_unverified_patientcase_title = 0x7f12001f;

  public static int start_unverified_title = 0x7f120020;

  public static int wall_post_footer_replies = 0x7f120021;

  private R$plurals() {}
}
