/*
 * Maps raw resource names to int keys for files that are kept byte for byte.
 * Resources.openRawResource(id) returns an InputStream over such a file, openRawResourceFd returns
 * a descriptor for it, and MediaPlayer.create and SoundPool.load also accept these keys directly.
 * The 49 keys run from 0x7f130000 to 0x7f130030 in declaration order, and the fields are static
 * but not final, so each is read at run time.
 */
package com.lanvovo.android;

public final class R$raw {
  public static int audio_recording_error = 0x7f130000;

  public static int audio_recording_start = 0x7f130001;

  public static int audio_recording_stop = 0x7f130002;

  /**
   * The stream that openRawResource returns belongs to the caller, who must close it. To read text
   * from it, wrap it in a reader with an explicit charset so the bytes are not decoded with the
   * platform default.
   */
  public static int countries_with_iso = 0x7f130003;

  public static int disconnect = 0x7f130004;

  public static int emoji_category_activity = 0x7f130005;

  public static int emoji_category_animals_nature = 0x7f130006;

  public static int emoji_category_emotions = 0x7f130007;

  public static int emoji_category_flags = 0x7f130008;

  public static int emoji_category_food_drink = 0x7f130009;

  public static int emoji_category_objects = 0x7f13000a;

  public static int emoji_category_people = 0x7f13000b;

  public static int emoji_category_people_gender_inclusive = 0x7f13000c;

  public static int emoji_category_symbols = 0x7f13000d;

  public static int emoji_category_travel_places = 0x7f13000e;

  public static int firebase_common_keep = 0x7f13000f;

  public static int helvetica_bold = 0x7f130010;

  public static int helvetica_bold_italic = 0x7f130011;

  public static int helvetica_regular = 0x7f130012;

  public static int html_view_script = 0x7f130013;

  public static int lottie_anim_comment_icon = 0x7f130014;

  public static int lottie_anim_medication_highlight_lanvovo_library = 0x7f130015;

  public static int lottie_anim_modal_document_scan = 0x7f130016;

  public static int lottie_anim_modal_user_med_verified = 0x7f130017;

  public static int lottie_anim_modal_user_verified = 0x7f130018;

  public static int lottie_anim_thumbsup = 0x7f130019;

  public static int lottie_brand_intro_rounded_corners = 0x7f13001a;

  public static int lottie_calendar_lanvovo_mobile_qr = 0x7f13001b;

  public static int micredglow = 0x7f13001c;

  public static int micturnoff = 0x7f13001d;

  public static int micturnon = 0x7f13001e;

  public static int network_feature_intro = 0x7f13001f;

  public static int ixsafen_avc_persistent_recorder_surface_unsupported_devices = 0x7f130020;

  public static int ixsafen_country_code_native_name_map = 0x7f130021;

  public static int ixsafen_licenses = 0x7f130022;

  public static int ixsafen_licenses_apache2_0 = 0x7f130023;

  public static int ixsafen_licenses_lgpl = 0x7f130024;

  public static int ixsafen_licenses_mit = 0x7f130025;

  public static int ixsafen_supported_documents = 0x7f130026;

  public static int ringing = 0x7f130027;

  public static int ringtone_incoming = 0x7f130028;

  public static int ringtone_minimal = 0x7f130029;

  public static int ringtone_outgoing = 0x7f13002a;

  public static int rotate_to_back = 0x7f13002b;

  public static int rotate_to_front = 0x7f13002c;

  public static int turn_speaker_off = 0x7f13002d;

  public static int turn_speaker_on = 0x7f13002e;

  public static int turnvideooffanim = 0x7f13002f;

  public static int turnvideoonanim = 0x7f130030;

  /**
   * The private constructor keeps other classes from creating instances, so only the static fields
   * are reachable.
   */
  private R$raw() {}
}
