package com.lanvovo.protocol;

public final class AnalyticsProtos {
  private AnalyticsProtos() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf type {@code com.lanvovo.protocol.Analytics}
   */
  public  static final class Analytics extends
      com.google.protobuf.GeneratedMessageLite<
          Analytics, Analytics.Builder> implements
      // @@protoc_insertion_point(message_implements:com.lanvovo.protocol.Analytics)
      AnalyticsOrBuilder {
    private Analytics() {
    }
    /**
     * Protobuf type {@code com.lanvovo.protocol.Analytics.UserAnalytic}
     */
    public  static final class UserAnalytic extends
        com.google.protobuf.GeneratedMessageLite<
            UserAnalytic, UserAnalytic.Builder> implements
        // @@protoc_insertion_point(message_implements:com.lanvovo.protocol.Analytics.UserAnalytic)
        UserAnalyticOrBuilder {
      private UserAnalytic() {
        stringParam_ = "";
        context_ = "";
      }
      /**
       * Protobuf enum {@code com.lanvovo.protocol.Analytics.UserAnalytic.Type}
       */
      public enum Type
          implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>NOT_SET = 0;</code>
         */
        NOT_SET(0),
        /**
         * <code>CHAT_RECEIVE_TIME = 1;</code>
         */
        CHAT_RECEIVE_TIME(1),
        /**
         * <code>CHAT_EXPORT = 2;</code>
         */
        CHAT_EXPORT(2),
        /**
         * <code>CHAT_DECRYPT_FAULT = 3;</code>
         */
        CHAT_DECRYPT_FAULT(3),
        /**
         * <code>MEDIA_DELETE = 4;</code>
         */
        MEDIA_DELETE(4),
        /**
         * <code>MEDIA_SHARE_ANDROID = 5;</code>
         */
        MEDIA_SHARE_ANDROID(5),
        /**
         * <code>MEDIA_QUICK_CAMERA_OPEN = 6;</code>
         */
        MEDIA_QUICK_CAMERA_OPEN(6),
        /**
         * <code>MEDIA_EXTERNAL_APP_IMPORT = 7;</code>
         */
        MEDIA_EXTERNAL_APP_IMPORT(7),
        /**
         * <code>SHARE_INVITE = 8;</code>
         */
        SHARE_INVITE(8),
        /**
         * <code>SEARCH_RESULT_TAP = 9;</code>
         */
        SEARCH_RESULT_TAP(9),
        /**
         * <code>SEARCH_FILTER_CHOSEN = 10;</code>
         */
        SEARCH_FILTER_CHOSEN(10),
        /**
         * <code>PROFILE_VIEW = 11;</code>
         */
        PROFILE_VIEW(11),
        /**
         * <code>CASE_LIST_VIEW = 12;</code>
         */
        CASE_LIST_VIEW(12),
        /**
         * <code>CASE_VIEW = 13;</code>
         */
        CASE_VIEW(13),
        /**
         * <code>PUSH_OPEN = 14;</code>
         */
        PUSH_OPEN(14),
        /**
         * <code>CAMERA_SHUTTER = 15;</code>
         */
        CAMERA_SHUTTER(15),
        /**
         * <code>MESSAGE_QUOTED = 16;</code>
         */
        MESSAGE_QUOTED(16),
        /**
         * <code>FAB_PRESSED = 17;</code>
         */
        FAB_PRESSED(17),
        /**
         * <code>SETTING_CHANGE = 18;</code>
         */
        SETTING_CHANGE(18),
        /**
         * <code>GROUP_CREATION_PARTICIPANTS = 19;</code>
         */
        GROUP_CREATION_PARTICIPANTS(19),
        /**
         * <code>GROUP_CREATION_CANCEL = 20;</code>
         */
        GROUP_CREATION_CANCEL(20),
        /**
         * <code>GROUP_CREATION_ADD_PHOTO = 21;</code>
         */
        GROUP_CREATION_ADD_PHOTO(21),
        /**
         * <code>GROUP_CREATION_BACK = 22;</code>
         */
        GROUP_CREATION_BACK(22),
        /**
         * <code>GROUP_CREATION_ADMINS = 23;</code>
         */
        GROUP_CREATION_ADMINS(23),
        /**
         * <code>GROUP_CREATE = 24;</code>
         */
        GROUP_CREATE(24),
        /**
         * <code>GROUP_ADD_PARTICIPANT_OPEN = 25;</code>
         */
        GROUP_ADD_PARTICIPANT_OPEN(25),
        /**
         * <code>GROUP_ADD_PARTICIPANT = 26;</code>
         */
        GROUP_ADD_PARTICIPANT(26),
        /**
         * <code>JUMBOJI_SENT = 27;</code>
         */
        JUMBOJI_SENT(27),
        /**
         * <code>APPRATING_SHOWN = 28;</code>
         */
        APPRATING_SHOWN(28),
        /**
         * <code>DEPRECATED_PROFILE_EDIT = 29 [deprecated = true];</code>
         */
        @java.lang.Deprecated DEPRECATED_PROFILE_EDIT(29),
        /**
         * <code>SHOW_QR = 30;</code>
         */
        SHOW_QR(30),
        /**
         * <code>WALL_BOTTOM = 31;</code>
         */
        WALL_BOTTOM(31),
        /**
         * <code>GROUP_ADD_FROM_DIRECTORY = 32;</code>
         */
        GROUP_ADD_FROM_DIRECTORY(32),
        /**
         * <code>CALL_START = 33;</code>
         */
        CALL_START(33),
        /**
         * <code>VERIFY_PHOTO_SCAN = 34;</code>
         */
        VERIFY_PHOTO_SCAN(34),
        /**
         * <code>VERIFY_NFC_SCAN = 35;</code>
         */
        VERIFY_NFC_SCAN(35),
        /**
         * <code>VERIFY_LIVENESS = 36;</code>
         */
        VERIFY_LIVENESS(36),
        /**
         * <code>VERIFY_MEDICAL = 37;</code>
         */
        VERIFY_MEDICAL(37),
        /**
         * <code>MEDICAL_REGISTRATION_START = 38;</code>
         */
        MEDICAL_REGISTRATION_START(38),
        /**
         * <code>MEDICAL_REGISTRATION_SKIP = 39;</code>
         */
        MEDICAL_REGISTRATION_SKIP(39),
        /**
         * <code>MEDICAL_REGISTRATION_PHOTO = 40;</code>
         */
        MEDICAL_REGISTRATION_PHOTO(40),
        /**
         * <code>MEDICAL_REGISTRATION_ID_FILL = 41;</code>
         */
        MEDICAL_REGISTRATION_ID_FILL(41),
        /**
         * <code>MEDICAL_REGISTRATION_COUNTRY_PICKER = 42;</code>
         */
        MEDICAL_REGISTRATION_COUNTRY_PICKER(42),
        /**
         * <code>CASE_CREATED = 43;</code>
         */
        CASE_CREATED(43),
        /**
         * <code>CASE_DISCARDED = 44;</code>
         */
        CASE_DISCARDED(44),
        /**
         * <code>DELETE_FOR_ME = 45;</code>
         */
        DELETE_FOR_ME(45),
        /**
         * <code>DELETE_FOR_ALL = 46;</code>
         */
        DELETE_FOR_ALL(46),
        /**
         * <code>CASE_BOOKMARKED = 47;</code>
         */
        CASE_BOOKMARKED(47),
        /**
         * <code>NETWORK_DIRECTORY_TAP = 48;</code>
         */
        NETWORK_DIRECTORY_TAP(48),
        /**
         * <code>CASE_REVIEW_CTA_SHOWN = 49;</code>
         */
        CASE_REVIEW_CTA_SHOWN(49),
        /**
         * <code>CASE_REVIEW_STARTED = 50;</code>
         */
        CASE_REVIEW_STARTED(50),
        /**
         * <code>CASE_REVIEW_SUBMITTED = 51;</code>
         */
        CASE_REVIEW_SUBMITTED(51),
        /**
         * <code>CONVERSATION_MENU = 52;</code>
         */
        CONVERSATION_MENU(52),
        /**
         * <code>TAB_VIEW = 53;</code>
         */
        TAB_VIEW(53),
        /**
         * <code>CREATE_CASE_START = 54;</code>
         */
        CREATE_CASE_START(54),
        /**
         * <code>CREATE_CASE_TOPIC_PICKED = 55;</code>
         */
        CREATE_CASE_TOPIC_PICKED(55),
        /**
         * <code>CREATE_CASE_DETAILS_ADDED = 56;</code>
         */
        CREATE_CASE_DETAILS_ADDED(56),
        /**
         * <code>CREATE_CASE_TARGET_PICKED = 57;</code>
         */
        CREATE_CASE_TARGET_PICKED(57),
        /**
         * <code>CASE_ACCESS_VIEW = 58;</code>
         */
        CASE_ACCESS_VIEW(58),
        /**
         * <code>CASE_REPLY_POST = 59;</code>
         */
        CASE_REPLY_POST(59),
        /**
         * <code>CASE_REPLY_SELECT_START = 60;</code>
         */
        CASE_REPLY_SELECT_START(60),
        /**
         * <code>CASE_REPLY_SELECT_ACTION = 61;</code>
         */
        CASE_REPLY_SELECT_ACTION(61),
        /**
         * <code>PROMOTION_PANEL_VIEW = 62;</code>
         */
        PROMOTION_PANEL_VIEW(62),
        /**
         * <code>PROMOTION_ACTION = 63;</code>
         */
        PROMOTION_ACTION(63),
        /**
         * <code>GALLERY_VIEW = 64;</code>
         */
        GALLERY_VIEW(64),
        /**
         * <code>MEDIA_VIEW = 65;</code>
         */
        MEDIA_VIEW(65),
        /**
         * <code>MEDIA_VIEW_ACTION = 66;</code>
         */
        MEDIA_VIEW_ACTION(66),
        /**
         * <code>PROMOTION_CARD_VIEW = 67;</code>
         */
        PROMOTION_CARD_VIEW(67),
        /**
         * <code>EXP0031_AB_EMAILS = 68;</code>
         */
        EXP0031_AB_EMAILS(68),
        /**
         * <code>DEEPLINK_USED = 69;</code>
         */
        DEEPLINK_USED(69),
        /**
         * <code>TAP_UPDATE_STATUS = 70;</code>
         */
        TAP_UPDATE_STATUS(70),
        /**
         * <code>UNAVAILABILITY_STATUS_TOAST_SHOWN = 71;</code>
         */
        UNAVAILABILITY_STATUS_TOAST_SHOWN(71),
        /**
         * <code>UNAVAILABILITY_STATUS_TOAST_TAP = 72;</code>
         */
        UNAVAILABILITY_STATUS_TOAST_TAP(72),
        /**
         * <code>ACTIVE_THEME = 73;</code>
         */
        ACTIVE_THEME(73),
        /**
         * <code>PROMOTION_DISMISSED = 74;</code>
         */
        PROMOTION_DISMISSED(74),
        /**
         * <code>MEDIA_SENT = 75;</code>
         */
        MEDIA_SENT(75),
        /**
         * <code>CHAT_VIEW = 76;</code>
         */
        CHAT_VIEW(76),
        /**
         * <code>FEEDBACK_FORM_OPEN = 77;</code>
         */
        FEEDBACK_FORM_OPEN(77),
        /**
         * <code>FEEDBACK_FORM_DISMISSED = 78;</code>
         */
        FEEDBACK_FORM_DISMISSED(78),
        /**
         * <code>FEEDBACK_FORM_SUBMITTED = 79;</code>
         */
        FEEDBACK_FORM_SUBMITTED(79),
        /**
         * <code>WEBVIEW_SHOWN = 80;</code>
         */
        WEBVIEW_SHOWN(80),
        /**
         * <code>WEBVIEW_CLOSED = 81;</code>
         */
        WEBVIEW_CLOSED(81),
        /**
         * <code>CASE_VIEW_END = 82;</code>
         */
        CASE_VIEW_END(82),
        /**
         * <code>APP_BACKGROUNDED = 83;</code>
         */
        APP_BACKGROUNDED(83),
        /**
         * <code>APP_FOREGROUNDED = 84;</code>
         */
        APP_FOREGROUNDED(84),
        /**
         * <code>CASE_REACTION = 85;</code>
         */
        CASE_REACTION(85),
        /**
         * <code>CASE_REPLY_REACTION = 86;</code>
         */
        CASE_REPLY_REACTION(86),
        /**
         * <code>NETWORK_DETAIL_VIEW = 87;</code>
         */
        NETWORK_DETAIL_VIEW(87),
        /**
         * <code>NETWORK_CONTACTS_VIEW = 88;</code>
         */
        NETWORK_CONTACTS_VIEW(88),
        /**
         * <code>NETWORK_SETTINGS_VIEW = 89;</code>
         */
        NETWORK_SETTINGS_VIEW(89),
        /**
         * <code>PANEL_ACTION = 90;</code>
         */
        PANEL_ACTION(90),
        /**
         * <code>KYC_UNVERIFIED_CHAT_SHEET_ACCEPTED = 91;</code>
         */
        KYC_UNVERIFIED_CHAT_SHEET_ACCEPTED(91),
        /**
         * <code>KYC_UNVERIFIED_CHAT_SHEET_DISMISSED = 92;</code>
         */
        KYC_UNVERIFIED_CHAT_SHEET_DISMISSED(92),
        /**
         * <code>MEDICAL_REGISTRATION_OPENID = 93;</code>
         */
        MEDICAL_REGISTRATION_OPENID(93),
        /**
         * <code>PATIENT_CASE_CREATE = 94;</code>
         */
        PATIENT_CASE_CREATE(94),
        /**
         * <code>PATIENT_CASE_CREATION_CANCEL = 95;</code>
         */
        PATIENT_CASE_CREATION_CANCEL(95),
        /**
         * <code>PATIENT_CASE_CREATION_TRANSITION = 96;</code>
         */
        PATIENT_CASE_CREATION_TRANSITION(96),
        /**
         * <code>PATIENT_CASE_LINK_PATIENT_OPEN = 97;</code>
         */
        PATIENT_CASE_LINK_PATIENT_OPEN(97),
        /**
         * <code>PATIENT_CASE_LINK_PATIENT_SUBMIT = 98;</code>
         */
        PATIENT_CASE_LINK_PATIENT_SUBMIT(98),
        /**
         * <code>PATIENT_CASE_LINK_PATIENT_SUCCESS = 99;</code>
         */
        PATIENT_CASE_LINK_PATIENT_SUCCESS(99),
        /**
         * <code>PATIENT_CASE_UNLINK_PATIENT_SUCCESS = 100;</code>
         */
        PATIENT_CASE_UNLINK_PATIENT_SUCCESS(100),
        /**
         * <code>BE_SEARCH_TYPING = 512;</code>
         */
        BE_SEARCH_TYPING(512),
        /**
         * <code>BE_UPLOAD_MEDIA = 513;</code>
         */
        BE_UPLOAD_MEDIA(513),
        /**
         * <code>BE_UPLOAD_AB = 514;</code>
         */
        BE_UPLOAD_AB(514),
        /**
         * <code>BE_CREATE_SECURITY_KEY = 515;</code>
         */
        BE_CREATE_SECURITY_KEY(515),
        /**
         * <code>BE_GRP_CREATE = 516;</code>
         */
        BE_GRP_CREATE(516),
        /**
         * <code>BE_GRP_PLEDGE = 517;</code>
         */
        BE_GRP_PLEDGE(517),
        /**
         * <code>BE_GRP_ACCEPT = 518;</code>
         */
        BE_GRP_ACCEPT(518),
        /**
         * <code>BE_GRP_REJECT = 519;</code>
         */
        BE_GRP_REJECT(519),
        /**
         * <code>BE_GRP_LEAVE = 520;</code>
         */
        BE_GRP_LEAVE(520),
        /**
         * <code>BE_GRP_KICKED = 521;</code>
         */
        BE_GRP_KICKED(521),
        /**
         * <code>BE_GRP_ADD = 522;</code>
         */
        BE_GRP_ADD(522),
        /**
         * <code>BE_CONTACT_ACCEPT = 523;</code>
         */
        BE_CONTACT_ACCEPT(523),
        /**
         * <code>BE_CONTACT_BLOCK = 524;</code>
         */
        BE_CONTACT_BLOCK(524),
        /**
         * <code>BE_CONTACT_REQUEST = 525;</code>
         */
        BE_CONTACT_REQUEST(525),
        /**
         * <code>BE_VERIFICATION_CHANGE = 526;</code>
         */
        BE_VERIFICATION_CHANGE(526),
        /**
         * <code>BE_QR_SCANNED = 527;</code>
         */
        BE_QR_SCANNED(527),
        /**
         * <code>BE_QR_REQUESTED = 528;</code>
         */
        BE_QR_REQUESTED(528),
        /**
         * <code>BE_QR_REVOKED = 529;</code>
         */
        BE_QR_REVOKED(529),
        /**
         * <code>BE_PROFILE_EDIT = 530;</code>
         */
        BE_PROFILE_EDIT(530),
        /**
         * <code>BE_WALL_SEARCH = 531;</code>
         */
        BE_WALL_SEARCH(531),
        /**
         * <code>BE_EMAIL_CHANGE = 532;</code>
         */
        BE_EMAIL_CHANGE(532),
        /**
         * <code>BE_VERIFY_START = 533;</code>
         */
        BE_VERIFY_START(533),
        /**
         * <code>BE_VERIFY_REMINDER = 534;</code>
         */
        BE_VERIFY_REMINDER(534),
        /**
         * <code>BE_NOTIFICATION_SENT = 535;</code>
         */
        BE_NOTIFICATION_SENT(535),
        /**
         * <code>BE_VERIFICATION_FAILED = 536;</code>
         */
        BE_VERIFICATION_FAILED(536),
        /**
         * <code>BE_VERIFICATION_SUCCESS = 537;</code>
         */
        BE_VERIFICATION_SUCCESS(537),
        /**
         * <code>BE_ANONYMOUS_CASE_VIEW = 538;</code>
         */
        BE_ANONYMOUS_CASE_VIEW(538),
        /**
         * <code>BE_DRAFT_CREATED = 539;</code>
         */
        BE_DRAFT_CREATED(539),
        /**
         * <code>BE_DRAFT_POSTED = 540;</code>
         */
        BE_DRAFT_POSTED(540),
        /**
         * <code>BE_DRAFT_DELETED = 541;</code>
         */
        BE_DRAFT_DELETED(541),
        /**
         * <code>BE_CASE_TARGET_ADDED = 542;</code>
         */
        BE_CASE_TARGET_ADDED(542),
        /**
         * <code>BE_CASE_FEEDBACK_CTA_SHOWN = 543;</code>
         */
        BE_CASE_FEEDBACK_CTA_SHOWN(543),
        /**
         * <code>BE_CASE_FEEDBACK_GIVEN = 544;</code>
         */
        BE_CASE_FEEDBACK_GIVEN(544),
        /**
         * <code>BE_UNAVAILABILITY_STATUS_UPDATED = 545;</code>
         */
        BE_UNAVAILABILITY_STATUS_UPDATED(545),
        /**
         * <code>BE_PROFILE_CLAIMED = 546;</code>
         */
        BE_PROFILE_CLAIMED(546),
        /**
         * <code>BE_PROFILE_CLAIMED_SUCCESS = 547;</code>
         */
        BE_PROFILE_CLAIMED_SUCCESS(547),
        /**
         * <code>BE_PROFILE_CLAIMED_REJECTED = 548;</code>
         */
        BE_PROFILE_CLAIMED_REJECTED(548),
        /**
         * <code>BE_ADJUSTID_UPDATE = 549;</code>
         */
        BE_ADJUSTID_UPDATE(549),
        /**
         * <code>BE_NETWORK_SUGGESTION_JOINED = 550;</code>
         */
        BE_NETWORK_SUGGESTION_JOINED(550),
        /**
         * <code>BE_SEARCH_CARD_SHOWN = 551;</code>
         */
        BE_SEARCH_CARD_SHOWN(551),
        /**
         * <code>BE_ARTICLE_ACTION = 552;</code>
         */
        BE_ARTICLE_ACTION(552),
        /**
         * <code>BE_CREATE_DL_LOGIN_CODE = 553;</code>
         */
        BE_CREATE_DL_LOGIN_CODE(553),
        /**
         * <code>BE_PATIENT_CASE_PARTICIPANT_ADDED = 554;</code>
         */
        BE_PATIENT_CASE_PARTICIPANT_ADDED(554),
        /**
         * <code>BE_PATIENT_CASE_PARTICIPANT_REMOVED = 555;</code>
         */
        BE_PATIENT_CASE_PARTICIPANT_REMOVED(555),
        /**
         * <code>BE_PATIENT_CASE_PARTICIPANT_LEFT = 556;</code>
         */
        BE_PATIENT_CASE_PARTICIPANT_LEFT(556),
        /**
         * <code>BE_PATIENT_CASE_DETAILS_EDIT = 557;</code>
         */
        BE_PATIENT_CASE_DETAILS_EDIT(557),
        /**
         * <code>GENERIC_TIMING = 998;</code>
         */
        GENERIC_TIMING(998),
        /**
         * <code>ERROR_CAUGHT = 999;</code>
         */
        ERROR_CAUGHT(999),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>NOT_SET = 0;</code>
         */
        public static final int NOT_SET_VALUE = 0;
        /**
         * <code>CHAT_RECEIVE_TIME = 1;</code>
         */
        public static final int CHAT_RECEIVE_TIME_VALUE = 1;
        /**
         * <code>CHAT_EXPORT = 2;</code>
         */
        public static final int CHAT_EXPORT_VALUE = 2;
        /**
         * <code>CHAT_DECRYPT_FAULT = 3;</code>
         */
        public static final int CHAT_DECRYPT_FAULT_VALUE = 3;
        /**
         * <code>MEDIA_DELETE = 4;</code>
         */
        public static final int MEDIA_DELETE_VALUE = 4;
        /**
         * <code>MEDIA_SHARE_ANDROID = 5;</code>
         */
        public static final int MEDIA_SHARE_ANDROID_VALUE = 5;
        /**
         * <code>MEDIA_QUICK_CAMERA_OPEN = 6;</code>
         */
        public static final int MEDIA_QUICK_CAMERA_OPEN_VALUE = 6;
        /**
         * <code>MEDIA_EXTERNAL_APP_IMPORT = 7;</code>
         */
        public static final int MEDIA_EXTERNAL_APP_IMPORT_VALUE = 7;
        /**
         * <code>SHARE_INVITE = 8;</code>
         */
        public static final int SHARE_INVITE_VALUE = 8;
        /**
         * <code>SEARCH_RESULT_TAP = 9;</code>
         */
        public static final int SEARCH_RESULT_TAP_VALUE = 9;
        /**
         * <code>SEARCH_FILTER_CHOSEN = 10;</code>
         */
        public static final int SEARCH_FILTER_CHOSEN_VALUE = 10;
        /**
         * <code>PROFILE_VIEW = 11;</code>
         */
        public static final int PROFILE_VIEW_VALUE = 11;
        /**
         * <code>CASE_LIST_VIEW = 12;</code>
         */
        public static final int CASE_LIST_VIEW_VALUE = 12;
        /**
         * <code>CASE_VIEW = 13;</code>
         */
        public static final int CASE_VIEW_VALUE = 13;
        /**
         * <code>PUSH_OPEN = 14;</code>
         */
        public static final int PUSH_OPEN_VALUE = 14;
        /**
         * <code>CAMERA_SHUTTER = 15;</code>
         */
        public static final int CAMERA_SHUTTER_VALUE = 15;
        /**
         * <code>MESSAGE_QUOTED = 16;</code>
         */
        public static final int MESSAGE_QUOTED_VALUE = 16;
        /**
         * <code>FAB_PRESSED = 17;</code>
         */
        public static final int FAB_PRESSED_VALUE = 17;
        /**
         * <code>SETTING_CHANGE = 18;</code>
         */
        public static final int SETTING_CHANGE_VALUE = 18;
        /**
         * <code>GROUP_CREATION_PARTICIPANTS = 19;</code>
         */
        public static final int GROUP_CREATION_PARTICIPANTS_VALUE = 19;
        /**
         * <code>GROUP_CREATION_CANCEL = 20;</code>
         */
        public static final int GROUP_CREATION_CANCEL_VALUE = 20;
        /**
         * <code>GROUP_CREATION_ADD_PHOTO = 21;</code>
         */
        public static final int GROUP_CREATION_ADD_PHOTO_VALUE = 21;
        /**
         * <code>GROUP_CREATION_BACK = 22;</code>
         */
        public static final int GROUP_CREATION_BACK_VALUE = 22;
        /**
         * <code>GROUP_CREATION_ADMINS = 23;</code>
         */
        public static final int GROUP_CREATION_ADMINS_VALUE = 23;
        /**
         * <code>GROUP_CREATE = 24;</code>
         */
        public static final int GROUP_CREATE_VALUE = 24;
        /**
         * <code>GROUP_ADD_PARTICIPANT_OPEN = 25;</code>
         */
        public static final int GROUP_ADD_PARTICIPANT_OPEN_VALUE = 25;
        /**
         * <code>GROUP_ADD_PARTICIPANT = 26;</code>
         */
        public static final int GROUP_ADD_PARTICIPANT_VALUE = 26;
        /**
         * <code>JUMBOJI_SENT = 27;</code>
         */
        public static final int JUMBOJI_SENT_VALUE = 27;
        /**
         * <code>APPRATING_SHOWN = 28;</code>
         */
        public static final int APPRATING_SHOWN_VALUE = 28;
        /**
         * <code>DEPRECATED_PROFILE_EDIT = 29 [deprecated = true];</code>
         */
        @java.lang.Deprecated public static final int DEPRECATED_PROFILE_EDIT_VALUE = 29;
        /**
         * <code>SHOW_QR = 30;</code>
         */
        public static final int SHOW_QR_VALUE = 30;
        /**
         * <code>WALL_BOTTOM = 31;</code>
         */
        public static final int WALL_BOTTOM_VALUE = 31;
        /**
         * <code>GROUP_ADD_FROM_DIRECTORY = 32;</code>
         */
        public static final int GROUP_ADD_FROM_DIRECTORY_VALUE = 32;
        /**
         * <code>CALL_START = 33;</code>
         */
        public static final int CALL_START_VALUE = 33;
        /**
         * <code>VERIFY_PHOTO_SCAN = 34;</code>
         */
        public static final int VERIFY_PHOTO_SCAN_VALUE = 34;
        /**
         * <code>VERIFY_NFC_SCAN = 35;</code>
         */
        public static final int VERIFY_NFC_SCAN_VALUE = 35;
        /**
         * <code>VERIFY_LIVENESS = 36;</code>
         */
        public static final int VERIFY_LIVENESS_VALUE = 36;
        /**
         * <code>VERIFY_MEDICAL = 37;</code>
         */
        public static final int VERIFY_MEDICAL_VALUE = 37;
        /**
         * <code>MEDICAL_REGISTRATION_START = 38;</code>
         */
        public static final int MEDICAL_REGISTRATION_START_VALUE = 38;
        /**
         * <code>MEDICAL_REGISTRATION_SKIP = 39;</code>
         */
        public static final int MEDICAL_REGISTRATION_SKIP_VALUE = 39;
        /**
         * <code>MEDICAL_REGISTRATION_PHOTO = 40;</code>
         */
        public static final int MEDICAL_REGISTRATION_PHOTO_VALUE = 40;
        /**
         * <code>MEDICAL_REGISTRATION_ID_FILL = 41;</code>
         */
        public static final int MEDICAL_REGISTRATION_ID_FILL_VALUE = 41;
        /**
         * <code>MEDICAL_REGISTRATION_COUNTRY_PICKER = 42;</code>
         */
        public static final int MEDICAL_REGISTRATION_COUNTRY_PICKER_VALUE = 42;
        /**
         * <code>CASE_CREATED = 43;</code>
         */
        public static final int CASE_CREATED_VALUE = 43;
        /**
         * <code>CASE_DISCARDED = 44;</code>
         */
        public static final int CASE_DISCARDED_VALUE = 44;
        /**
         * <code>DELETE_FOR_ME = 45;</code>
         */
        public static final int DELETE_FOR_ME_VALUE = 45;
        /**
         * <code>DELETE_FOR_ALL = 46;</code>
         */
        public static final int DELETE_FOR_ALL_VALUE = 46;
        /**
         * <code>CASE_BOOKMARKED = 47;</code>
         */
        public static final int CASE_BOOKMARKED_VALUE = 47;
        /**
         * <code>NETWORK_DIRECTORY_TAP = 48;</code>
         */
        public static final int NETWORK_DIRECTORY_TAP_VALUE = 48;
        /**
         * <code>CASE_REVIEW_CTA_SHOWN = 49;</code>
         */
        public static final int CASE_REVIEW_CTA_SHOWN_VALUE = 49;
        /**
         * <code>CASE_REVIEW_STARTED = 50;</code>
         */
        public static final int CASE_REVIEW_STARTED_VALUE = 50;
        /**
         * <code>CASE_REVIEW_SUBMITTED = 51;</code>
         */
        public static final int CASE_REVIEW_SUBMITTED_VALUE = 51;
        /**
         * <code>CONVERSATION_MENU = 52;</code>
         */
        public static final int CONVERSATION_MENU_VALUE = 52;
        /**
         * <code>TAB_VIEW = 53;</code>
         */
        public static final int TAB_VIEW_VALUE = 53;
        /**
         * <code>CREATE_CASE_START = 54;</code>
         */
        public static final int CREATE_CASE_START_VALUE = 54;
        /**
         * <code>CREATE_CASE_TOPIC_PICKED = 55;</code>
         */
        public static final int CREATE_CASE_TOPIC_PICKED_VALUE = 55;
        /**
         * <code>CREATE_CASE_DETAILS_ADDED = 56;</code>
         */
        public static final int CREATE_CASE_DETAILS_ADDED_VALUE = 56;
        /**
         * <code>CREATE_CASE_TARGET_PICKED = 57;</code>
         */
        public static final int CREATE_CASE_TARGET_PICKED_VALUE = 57;
        /**
         * <code>CASE_ACCESS_VIEW = 58;</code>
         */
        public static final int CASE_ACCESS_VIEW_VALUE = 58;
        /**
         * <code>CASE_REPLY_POST = 59;</code>
         */
        public static final int CASE_REPLY_POST_VALUE = 59;
        /**
         * <code>CASE_REPLY_SELECT_START = 60;</code>
         */
        public static final int CASE_REPLY_SELECT_START_VALUE = 60;
        /**
         * <code>CASE_REPLY_SELECT_ACTION = 61;</code>
         */
        public static final int CASE_REPLY_SELECT_ACTION_VALUE = 61;
        /**
         * <code>PROMOTION_PANEL_VIEW = 62;</code>
         */
        public static final int PROMOTION_PANEL_VIEW_VALUE = 62;
        /**
         * <code>PROMOTION_ACTION = 63;</code>
         */
        public static final int PROMOTION_ACTION_VALUE = 63;
        /**
         * <code>GALLERY_VIEW = 64;</code>
         */
        public static final int GALLERY_VIEW_VALUE = 64;
        /**
         * <code>MEDIA_VIEW = 65;</code>
         */
        public static final int MEDIA_VIEW_VALUE = 65;
        /**
         * <code>MEDIA_VIEW_ACTION = 66;</code>
         */
        public static final int MEDIA_VIEW_ACTION_VALUE = 66;
        /**
         * <code>PROMOTION_CARD_VIEW = 67;</code>
         */
        public static final int PROMOTION_CARD_VIEW_VALUE = 67;
        /**
         * <code>EXP0031_AB_EMAILS = 68;</code>
         */
        public static final int EXP0031_AB_EMAILS_VALUE = 68;
        /**
         * <code>DEEPLINK_USED = 69;</code>
         */
        public static final int DEEPLINK_USED_VALUE = 69;
        /**
         * <code>TAP_UPDATE_STATUS = 70;</code>
         */
        public static final int TAP_UPDATE_STATUS_VALUE = 70;
        /**
         * <code>UNAVAILABILITY_STATUS_TOAST_SHOWN = 71;</code>
         */
        public static final int UNAVAILABILITY_STATUS_TOAST_SHOWN_VALUE = 71;
        /**
         * <code>UNAVAILABILITY_STATUS_TOAST_TAP = 72;</code>
         */
        public static final int UNAVAILABILITY_STATUS_TOAST_TAP_VALUE = 72;
        /**
         * <code>ACTIVE_THEME = 73;</code>
         */
        public static final int ACTIVE_THEME_VALUE = 73;
        /**
         * <code>PROMOTION_DISMISSED = 74;</code>
         */
        public static final int PROMOTION_DISMISSED_VALUE = 74;
        /**
         * <code>MEDIA_SENT = 75;</code>
         */
        public static final int MEDIA_SENT_VALUE = 75;
        /**
         * <code>CHAT_VIEW = 76;</code>
         */
        public static final int CHAT_VIEW_VALUE = 76;
        /**
         * <code>FEEDBACK_FORM_OPEN = 77;</code>
         */
        public static final int FEEDBACK_FORM_OPEN_VALUE = 77;
        /**
         * <code>FEEDBACK_FORM_DISMISSED = 78;</code>
         */
        public static final int FEEDBACK_FORM_DISMISSED_VALUE = 78;
        /**
         * <code>FEEDBACK_FORM_SUBMITTED = 79;</code>
         */
        public static final int FEEDBACK_FORM_SUBMITTED_VALUE = 79;
        /**
         * <code>WEBVIEW_SHOWN = 80;</code>
         */
        public static final int WEBVIEW_SHOWN_VALUE = 80;
        /**
         * <code>WEBVIEW_CLOSED = 81;</code>
         */
        public static final int WEBVIEW_CLOSED_VALUE = 81;
        /**
         * <code>CASE_VIEW_END = 82;</code>
         */
        public static final int CASE_VIEW_END_VALUE = 82;
        /**
         * <code>APP_BACKGROUNDED = 83;</code>
         */
        public static final int APP_BACKGROUNDED_VALUE = 83;
        /**
         * <code>APP_FOREGROUNDED = 84;</code>
         */
        public static final int APP_FOREGROUNDED_VALUE = 84;
        /**
         * <code>CASE_REACTION = 85;</code>
         */
        public static final int CASE_REACTION_VALUE = 85;
        /**
         * <code>CASE_REPLY_REACTION = 86;</code>
         */
        public static final int CASE_REPLY_REACTION_VALUE = 86;
        /**
         * <code>NETWORK_DETAIL_VIEW = 87;</code>
         */
        public static final int NETWORK_DETAIL_VIEW_VALUE = 87;
        /**
         * <code>NETWORK_CONTACTS_VIEW = 88;</code>
         */
        public static final int NETWORK_CONTACTS_VIEW_VALUE = 88;
        /**
         * <code>NETWORK_SETTINGS_VIEW = 89;</code>
         */
        public static final int NETWORK_SETTINGS_VIEW_VALUE = 89;
        /**
         * <code>PANEL_ACTION = 90;</code>
         */
        public static final int PANEL_ACTION_VALUE = 90;
        /**
         * <code>KYC_UNVERIFIED_CHAT_SHEET_ACCEPTED = 91;</code>
         */
        public static final int KYC_UNVERIFIED_CHAT_SHEET_ACCEPTED_VALUE = 91;
        /**
         * <code>KYC_UNVERIFIED_CHAT_SHEET_DISMISSED = 92;</code>
         */
        public static final int KYC_UNVERIFIED_CHAT_SHEET_DISMISSED_VALUE = 92;
        /**
         * <code>MEDICAL_REGISTRATION_OPENID = 93;</code>
         */
        public static final int MEDICAL_REGISTRATION_OPENID_VALUE = 93;
        /**
         * <code>PATIENT_CASE_CREATE = 94;</code>
         */
        public static final int PATIENT_CASE_CREATE_VALUE = 94;
        /**
         * <code>PATIENT_CASE_CREATION_CANCEL = 95;</code>
         */
        public static final int PATIENT_CASE_CREATION_CANCEL_VALUE = 95;
        /**
         * <code>PATIENT_CASE_CREATION_TRANSITION = 96;</code>
         */
        public static final int PATIENT_CASE_CREATION_TRANSITION_VALUE = 96;
        /**
         * <code>PATIENT_CASE_LINK_PATIENT_OPEN = 97;</code>
         */
        public static final int PATIENT_CASE_LINK_PATIENT_OPEN_VALUE = 97;
        /**
         * <code>PATIENT_CASE_LINK_PATIENT_SUBMIT = 98;</code>
         */
        public static final int PATIENT_CASE_LINK_PATIENT_SUBMIT_VALUE = 98;
        /**
         * <code>PATIENT_CASE_LINK_PATIENT_SUCCESS = 99;</code>
         */
        public static final int PATIENT_CASE_LINK_PATIENT_SUCCESS_VALUE = 99;
        /**
         * <code>PATIENT_CASE_UNLINK_PATIENT_SUCCESS = 100;</code>
         */
        public static final int PATIENT_CASE_UNLINK_PATIENT_SUCCESS_VALUE = 100;
        /**
         * <code>BE_SEARCH_TYPING = 512;</code>
         */
        public static final int BE_SEARCH_TYPING_VALUE = 512;
        /**
         * <code>BE_UPLOAD_MEDIA = 513;</code>
         */
        public static final int BE_UPLOAD_MEDIA_VALUE = 513;
        /**
         * <code>BE_UPLOAD_AB = 514;</code>
         */
        public static final int BE_UPLOAD_AB_VALUE = 514;
        /**
         * <code>BE_CREATE_SECURITY_KEY = 515;</code>
         */
        public static final int BE_CREATE_SECURITY_KEY_VALUE = 515;
        /**
         * <code>BE_GRP_CREATE = 516;</code>
         */
        public static final int BE_GRP_CREATE_VALUE = 516;
        /**
         * <code>BE_GRP_PLEDGE = 517;</code>
         */
        public static final int BE_GRP_PLEDGE_VALUE = 517;
        /**
         * <code>BE_GRP_ACCEPT = 518;</code>
         */
        public static final int BE_GRP_ACCEPT_VALUE = 518;
        /**
         * <code>BE_GRP_REJECT = 519;</code>
         */
        public static final int BE_GRP_REJECT_VALUE = 519;
        /**
         * <code>BE_GRP_LEAVE = 520;</code>
         */
        public static final int BE_GRP_LEAVE_VALUE = 520;
        /**
         * <code>BE_GRP_KICKED = 521;</code>
         */
        public static final int BE_GRP_KICKED_VALUE = 521;
        /**
         * <code>BE_GRP_ADD = 522;</code>
         */
        public static final int BE_GRP_ADD_VALUE = 522;
        /**
         * <code>BE_CONTACT_ACCEPT = 523;</code>
         */
        public static final int BE_CONTACT_ACCEPT_VALUE = 523;
        /**
         * <code>BE_CONTACT_BLOCK = 524;</code>
         */
        public static final int BE_CONTACT_BLOCK_VALUE = 524;
        /**
         * <code>BE_CONTACT_REQUEST = 525;</code>
         */
        public static final int BE_CONTACT_REQUEST_VALUE = 525;
        /**
         * <code>BE_VERIFICATION_CHANGE = 526;</code>
         */
        public static final int BE_VERIFICATION_CHANGE_VALUE = 526;
        /**
         * <code>BE_QR_SCANNED = 527;</code>
         */
        public static final int BE_QR_SCANNED_VALUE = 527;
        /**
         * <code>BE_QR_REQUESTED = 528;</code>
         */
        public static final int BE_QR_REQUESTED_VALUE = 528;
        /**
         * <code>BE_QR_REVOKED = 529;</code>
         */
        public static final int BE_QR_REVOKED_VALUE = 529;
        /**
         * <code>BE_PROFILE_EDIT = 530;</code>
         */
        public static final int BE_PROFILE_EDIT_VALUE = 530;
        /**
         * <code>BE_WALL_SEARCH = 531;</code>
         */
        public static final int BE_WALL_SEARCH_VALUE = 531;
        /**
         * <code>BE_EMAIL_CHANGE = 532;</code>
         */
        public static final int BE_EMAIL_CHANGE_VALUE = 532;
        /**
         * <code>BE_VERIFY_START = 533;</code>
         */
        public static final int BE_VERIFY_START_VALUE = 533;
        /**
         * <code>BE_VERIFY_REMINDER = 534;</code>
         */
        public static final int BE_VERIFY_REMINDER_VALUE = 534;
        /**
         * <code>BE_NOTIFICATION_SENT = 535;</code>
         */
        public static final int BE_NOTIFICATION_SENT_VALUE = 535;
        /**
         * <code>BE_VERIFICATION_FAILED = 536;</code>
         */
        public static final int BE_VERIFICATION_FAILED_VALUE = 536;
        /**
         * <code>BE_VERIFICATION_SUCCESS = 537;</code>
         */
        public static final int BE_VERIFICATION_SUCCESS_VALUE = 537;
        /**
         * <code>BE_ANONYMOUS_CASE_VIEW = 538;</code>
         */
        public static final int BE_ANONYMOUS_CASE_VIEW_VALUE = 538;
        /**
         * <code>BE_DRAFT_CREATED = 539;</code>
         */
        public static final int BE_DRAFT_CREATED_VALUE = 539;
        /**
         * <code>BE_DRAFT_POSTED = 540;</code>
         */
        public static final int BE_DRAFT_POSTED_VALUE = 540;
        /**
         * <code>BE_DRAFT_DELETED = 541;</code>
         */
        public static final int BE_DRAFT_DELETED_VALUE = 541;
        /**
         * <code>BE_CASE_TARGET_ADDED = 542;</code>
         */
        public static final int BE_CASE_TARGET_ADDED_VALUE = 542;
        /**
         * <code>BE_CASE_FEEDBACK_CTA_SHOWN = 543;</code>
         */
        public static final int BE_CASE_FEEDBACK_CTA_SHOWN_VALUE = 543;
        /**
         * <code>BE_CASE_FEEDBACK_GIVEN = 544;</code>
         */
        public static final int BE_CASE_FEEDBACK_GIVEN_VALUE = 544;
        /**
         * <code>BE_UNAVAILABILITY_STATUS_UPDATED = 545;</code>
         */
        public static final int BE_UNAVAILABILITY_STATUS_UPDATED_VALUE = 545;
        /**
         * <code>BE_PROFILE_CLAIMED = 546;</code>
         */
        public static final int BE_PROFILE_CLAIMED_VALUE = 546;
        /**
         * <code>BE_PROFILE_CLAIMED_SUCCESS = 547;</code>
         */
        public static final int BE_PROFILE_CLAIMED_SUCCESS_VALUE = 547;
        /**
         * <code>BE_PROFILE_CLAIMED_REJECTED = 548;</code>
         */
        public static final int BE_PROFILE_CLAIMED_REJECTED_VALUE = 548;
        /**
         * <code>BE_ADJUSTID_UPDATE = 549;</code>
         */
        public static final int BE_ADJUSTID_UPDATE_VALUE = 549;
        /**
         * <code>BE_NETWORK_SUGGESTION_JOINED = 550;</code>
         */
        public static final int BE_NETWORK_SUGGESTION_JOINED_VALUE = 550;
        /**
         * <code>BE_SEARCH_CARD_SHOWN = 551;</code>
         */
        public static final int BE_SEARCH_CARD_SHOWN_VALUE = 551;
        /**
         * <code>BE_ARTICLE_ACTION = 552;</code>
         */
        public static final int BE_ARTICLE_ACTION_VALUE = 552;
        /**
         * <code>BE_CREATE_DL_LOGIN_CODE = 553;</code>
         */
        public static final int BE_CREATE_DL_LOGIN_CODE_VALUE = 553;
        /**
         * <code>BE_PATIENT_CASE_PARTICIPANT_ADDED = 554;</code>
         */
        public static final int BE_PATIENT_CASE_PARTICIPANT_ADDED_VALUE = 554;
        /**
         * <code>BE_PATIENT_CASE_PARTICIPANT_REMOVED = 555;</code>
         */
        public static final int BE_PATIENT_CASE_PARTICIPANT_REMOVED_VALUE = 555;
        /**
         * <code>BE_PATIENT_CASE_PARTICIPANT_LEFT = 556;</code>
         */
        public static final int BE_PATIENT_CASE_PARTICIPANT_LEFT_VALUE = 556;
        /**
         * <code>BE_PATIENT_CASE_DETAILS_EDIT = 557;</code>
         */
        public static final int BE_PATIENT_CASE_DETAILS_EDIT_VALUE = 557;
        /**
         * <code>GENERIC_TIMING = 998;</code>
         */
        public static final int GENERIC_TIMING_VALUE = 998;
        /**
         * <code>ERROR_CAUGHT = 999;</code>
         */
        public static final int ERROR_CAUGHT_VALUE = 999;


        public final int getNumber() {
          if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
          }
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Type valueOf(int value) {
          return forNumber(value);
        }

        public static Type forNumber(int value) {
          switch (value) {
            case 0: return NOT_SET;
            case 1: return CHAT_RECEIVE_TIME;
            case 2: return CHAT_EXPORT;
            case 3: return CHAT_DECRYPT_FAULT;
            case 4: return MEDIA_DELETE;
            case 5: return MEDIA_SHARE_ANDROID;
            case 6: return MEDIA_QUICK_CAMERA_OPEN;
            case 7: return MEDIA_EXTERNAL_APP_IMPORT;
            case 8: return SHARE_INVITE;
            case 9: return SEARCH_RESULT_TAP;
            case 10: return SEARCH_FILTER_CHOSEN;
            case 11: return PROFILE_VIEW;
            case 12: return CASE_LIST_VIEW;
            case 13: return CASE_VIEW;
            case 14: return PUSH_OPEN;
            case 15: return CAMERA_SHUTTER;
            case 16: return MESSAGE_QUOTED;
            case 17: return FAB_PRESSED;
            case 18: return SETTING_CHANGE;
            case 19: return GROUP_CREATION_PARTICIPANTS;
            case 20: return GROUP_CREATION_CANCEL;
            case 21: return GROUP_CREATION_ADD_PHOTO;
            case 22: return GROUP_CREATION_BACK;
            case 23: return GROUP_CREATION_ADMINS;
            case 24: return GROUP_CREATE;
            case 25: return GROUP_ADD_PARTICIPANT_OPEN;
            case 26: return GROUP_ADD_PARTICIPANT;
            case 27: return JUMBOJI_SENT;
            case 28: return APPRATING_SHOWN;
            case 29: return DEPRECATED_PROFILE_EDIT;
            case 30: return SHOW_QR;
            case 31: return WALL_BOTTOM;
            case 32: return GROUP_ADD_FROM_DIRECTORY;
            case 33: return CALL_START;
            case 34: return VERIFY_PHOTO_SCAN;
            case 35: return VERIFY_NFC_SCAN;
            case 36: return VERIFY_LIVENESS;
            case 37: return VERIFY_MEDICAL;
            case 38: return MEDICAL_REGISTRATION_START;
            case 39: return MEDICAL_REGISTRATION_SKIP;
            case 40: return MEDICAL_REGISTRATION_PHOTO;
            case 41: return MEDICAL_REGISTRATION_ID_FILL;
            case 42: return MEDICAL_REGISTRATION_COUNTRY_PICKER;
            case 43: return CASE_CREATED;
            case 44: return CASE_DISCARDED;
            case 45: return DELETE_FOR_ME;
            case 46: return DELETE_FOR_ALL;
            case 47: return CASE_BOOKMARKED;
            case 48: return NETWORK_DIRECTORY_TAP;
            case 49: return CASE_REVIEW_CTA_SHOWN;
            case 50: return CASE_REVIEW_STARTED;
            case 51: return CASE_REVIEW_SUBMITTED;
            case 52: return CONVERSATION_MENU;
            case 53: return TAB_VIEW;
            case 54: return CREATE_CASE_START;
            case 55: return CREATE_CASE_TOPIC_PICKED;
            case 56: return CREATE_CASE_DETAILS_ADDED;
            case 57: return CREATE_CASE_TARGET_PICKED;
            case 58: return CASE_ACCESS_VIEW;
            case 59: return CASE_REPLY_POST;
            case 60: return CASE_REPLY_SELECT_START;
            case 61: return CASE_REPLY_SELECT_ACTION;
            case 62: return PROMOTION_PANEL_VIEW;
            case 63: return PROMOTION_ACTION;
            case 64: return GALLERY_VIEW;
            case 65: return MEDIA_VIEW;
            case 66: return MEDIA_VIEW_ACTION;
            case 67: return PROMOTION_CARD_VIEW;
            case 68: return EXP0031_AB_EMAILS;
            case 69: return DEEPLINK_USED;
            case 70: return TAP_UPDATE_STATUS;
            case 71: return UNAVAILABILITY_STATUS_TOAST_SHOWN;
            case 72: return UNAVAILABILITY_STATUS_TOAST_TAP;
            case 73: return ACTIVE_THEME;
            case 74: return PROMOTION_DISMISSED;
            case 75: return MEDIA_SENT;
            case 76: return CHAT_VIEW;
            case 77: return FEEDBACK_FORM_OPEN;
            case 78: return FEEDBACK_FORM_DISMISSED;
            case 79: return FEEDBACK_FORM_SUBMITTED;
            case 80: return WEBVIEW_SHOWN;
            case 81: return WEBVIEW_CLOSED;
            case 82: return CASE_VIEW_END;
            case 83: return APP_BACKGROUNDED;
            case 84: return APP_FOREGROUNDED;
            case 85: return CASE_REACTION;
            case 86: return CASE_REPLY_REACTION;
            case 87: return NETWORK_DETAIL_VIEW;
            case 88: return NETWORK_CONTACTS_VIEW;
            case 89: return NETWORK_SETTINGS_VIEW;
            case 90: return PANEL_ACTION;
            case 91: return KYC_UNVERIFIED_CHAT_SHEET_ACCEPTED;
            case 92: return KYC_UNVERIFIED_CHAT_SHEET_DISMISSED;
            case 93: return MEDICAL_REGISTRATION_OPENID;
            case 94: return PATIENT_CASE_CREATE;
            case 95: return PATIENT_CASE_CREATION_CANCEL;
            case 96: return PATIENT_CASE_CREATION_TRANSITION;
            case 97: return PATIENT_CASE_LINK_PATIENT_OPEN;
            case 98: return PATIENT_CASE_LINK_PATIENT_SUBMIT;
            case 99: return PATIENT_CASE_LINK_PATIENT_SUCCESS;
            case 100: return PATIENT_CASE_UNLINK_PATIENT_SUCCESS;
            case 512: return BE_SEARCH_TYPING;
            case 513: return BE_UPLOAD_MEDIA;
            case 514: return BE_UPLOAD_AB;
            case 515: return BE_CREATE_SECURITY_KEY;
            case 516: return BE_GRP_CREATE;
            case 517: return BE_GRP_PLEDGE;
            case 518: return BE_GRP_ACCEPT;
            case 519: return BE_GRP_REJECT;
            case 520: return BE_GRP_LEAVE;
            case 521: return BE_GRP_KICKED;
            case 522: return BE_GRP_ADD;
            case 523: return BE_CONTACT_ACCEPT;
            case 524: return BE_CONTACT_BLOCK;
            case 525: return BE_CONTACT_REQUEST;
            case 526: return BE_VERIFICATION_CHANGE;
            case 527: return BE_QR_SCANNED;
            case 528: return BE_QR_REQUESTED;
            case 529: return BE_QR_REVOKED;
            case 530: return BE_PROFILE_EDIT;
            case 531: return BE_WALL_SEARCH;
            case 532: return BE_EMAIL_CHANGE;
            case 533: return BE_VERIFY_START;
            case 534: return BE_VERIFY_REMINDER;
            case 535: return BE_NOTIFICATION_SENT;
            case 536: return BE_VERIFICATION_FAILED;
            case 537: return BE_VERIFICATION_SUCCESS;
            case 538: return BE_ANONYMOUS_CASE_VIEW;
            case 539: return BE_DRAFT_CREATED;
            case 540: return BE_DRAFT_POSTED;
            case 541: return BE_DRAFT_DELETED;
            case 542: return BE_CASE_TARGET_ADDED;
            case 543: return BE_CASE_FEEDBACK_CTA_SHOWN;
            case 544: return BE_CASE_FEEDBACK_GIVEN;
            case 545: return BE_UNAVAILABILITY_STATUS_UPDATED;
            case 546: return BE_PROFILE_CLAIMED;
            case 547: return BE_PROFILE_CLAIMED_SUCCESS;
            case 548: return BE_PROFILE_CLAIMED_REJECTED;
            case 549: return BE_ADJUSTID_UPDATE;
            case 550: return BE_NETWORK_SUGGESTION_JOINED;
            case 551: return BE_SEARCH_CARD_SHOWN;
            case 552: return BE_ARTICLE_ACTION;
            case 553: return BE_CREATE_DL_LOGIN_CODE;
            case 554: return BE_PATIENT_CASE_PARTICIPANT_ADDED;
            case 555: return BE_PATIENT_CASE_PARTICIPANT_REMOVED;
            case 556: return BE_PATIENT_CASE_PARTICIPANT_LEFT;
            case 557: return BE_PATIENT_CASE_DETAILS_EDIT;
            case 998: return GENERIC_TIMING;
            case 999: return ERROR_CAUGHT;
            default: return null;
          }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Type>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            Type> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<Type>() {
                public Type findValueByNumber(int number) {
                  return Type.forNumber(number);
                }
              };

        public static com.google.protobuf.Internal.EnumVerifier 
            internalGetVerifier() {
          return TypeVerifier.INSTANCE;
        }

        public static final class TypeVerifier implements 
             com.google.protobuf.Internal.EnumVerifier { 
                static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TypeVerifier();
                @java.lang.Override
                public boolean isInRange(int number) {
                  return Type.forNumber(number) != null;
                }

                private TypeVerifier() {
                }
              };

        private final int value;

        private Type(int value) {
          this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:com.lanvovo.protocol.Analytics.UserAnalytic.Type)
      }

      public static final int TYPE_FIELD_NUMBER = 1;
      private int type_;
      /**
       * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
       * @return The enum numeric value on the wire for type.
       */
      public int getTypeValue() {
        return type_;
      }
      /**
       * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
       * @return The type.
       */
      public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
      }
      /**
       * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
       * @param value The enum numeric value on the wire for type to set.
       */
      private void setTypeValue(int value) {
        type_ = value;
      }
      /**
       * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
       * @param value The type to set.
       */
      private void setType(Type value) {
        type_ = value.getNumber();

      }
      /**
       * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
       */
      private void clearType() {
        type_ = 0;
      }

      public static final int TS_FIELD_NUMBER = 2;
      private long ts_;
      /**
       * <code>int64 ts = 2;</code>
       * @return The ts.
       */
      public long getTs() {
        return ts_;
      }
      /**
       * <code>int64 ts = 2;</code>
       * @param value The ts to set.
       */
      private void setTs(long value) {

        ts_ = value;
      }
      /**
       * <code>int64 ts = 2;</code>
       */
      private void clearTs() {

        ts_ = 0L;
      }

      public static final int INT_PARAM_FIELD_NUMBER = 3;
      private long intParam_;
      /**
       * <code>int64 int_param = 3;</code>
       * @return The intParam.
       */
      public long getIntParam() {
        return intParam_;
      }
      /**
       * <code>int64 int_param = 3;</code>
       * @param value The intParam to set.
       */
      private void setIntParam(long value) {

        intParam_ = value;
      }
      /**
       * <code>int64 int_param = 3;</code>
       */
      private void clearIntParam() {

        intParam_ = 0L;
      }

      public static final int DOUBLE_PARAM_FIELD_NUMBER = 4;
      private double doubleParam_;
      /**
       * <code>double double_param = 4;</code>
       * @return The doubleParam.
       */
      public double getDoubleParam() {
        return doubleParam_;
      }
      /**
       * <code>double double_param = 4;</code>
       * @param value The doubleParam to set.
       */
      private void setDoubleParam(double value) {

        doubleParam_ = value;
      }
      /**
       * <code>double double_param = 4;</code>
       */
      private void clearDoubleParam() {

        doubleParam_ = 0D;
      }

      public static final int STRING_PARAM_FIELD_NUMBER = 5;
      private java.lang.String stringParam_;
      /**
       * <code>string string_param = 5;</code>
       * @return The stringParam.
       */
      public java.lang.String getStringParam() {
        return stringParam_;
      }
      /**
       * <code>string string_param = 5;</code>
       * @return The bytes for stringParam.
       */
      public com.google.protobuf.ByteString
          getStringParamBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(stringParam_);
      }
      /**
       * <code>string string_param = 5;</code>
       * @param value The stringParam to set.
       */
      private void setStringParam(
          java.lang.String value) {
        value.getClass();
  
        stringParam_ = value;
      }
      /**
       * <code>string string_param = 5;</code>
       */
      private void clearStringParam() {

        stringParam_ = getDefaultInstance().getStringParam();
      }
      /**
       * <code>string string_param = 5;</code>
       * @param value The bytes for stringParam to set.
       */
      private void setStringParamBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        stringParam_ = value.toStringUtf8();

      }

      public static final int CONTEXT_FIELD_NUMBER = 6;
      private java.lang.String context_;
      /**
       * <code>string context = 6;</code>
       * @return The context.
       */
      public java.lang.String getContext() {
        return context_;
      }
      /**
       * <code>string context = 6;</code>
       * @return The bytes for context.
       */
      public com.google.protobuf.ByteString
          getContextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(context_);
      }
      /**
       * <code>string context = 6;</code>
       * @param value The context to set.
       */
      private void setContext(
          java.lang.String value) {
        value.getClass();
  
        context_ = value;
      }
      /**
       * <code>string context = 6;</code>
       */
      private void clearContext() {

        context_ = getDefaultInstance().getContext();
      }
      /**
       * <code>string context = 6;</code>
       * @param value The bytes for context to set.
       */
      private void setContextBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        context_ = value.toStringUtf8();

      }

      public static UserAnalytic parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static UserAnalytic parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UserAnalytic parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static UserAnalytic parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UserAnalytic parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static UserAnalytic parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UserAnalytic parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static UserAnalytic parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static UserAnalytic parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static UserAnalytic parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static UserAnalytic parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static UserAnalytic parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(UserAnalytic prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code com.lanvovo.protocol.Analytics.UserAnalytic}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            UserAnalytic, Builder>
          implements
          // @@protoc_insertion_point(builder_implements:com.lanvovo.protocol.Analytics.UserAnalytic)
          UserAnalyticOrBuilder {
        // Construct using com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
         * @return The enum numeric value on the wire for type.
         */
        @java.lang.Override
        public int getTypeValue() {
          return instance.getTypeValue();
        }
        /**
         * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
          copyOnWrite();
          instance.setTypeValue(value);
          return this;
        }
        /**
         * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
         * @return The type.
         */
        @java.lang.Override
        public Type getType() {
          return instance.getType();
        }
        /**
         * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(Type value) {
          copyOnWrite();
          instance.setType(value);
          return this;
        }
        /**
         * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {
          copyOnWrite();
          instance.clearType();
          return this;
        }

        /**
         * <code>int64 ts = 2;</code>
         * @return The ts.
         */
        @java.lang.Override
        public long getTs() {
          return instance.getTs();
        }
        /**
         * <code>int64 ts = 2;</code>
         * @param value The ts to set.
         * @return This builder for chaining.
         */
        public Builder setTs(long value) {
          copyOnWrite();
          instance.setTs(value);
          return this;
        }
        /**
         * <code>int64 ts = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTs() {
          copyOnWrite();
          instance.clearTs();
          return this;
        }

        /**
         * <code>int64 int_param = 3;</code>
         * @return The intParam.
         */
        @java.lang.Override
        public long getIntParam() {
          return instance.getIntParam();
        }
        /**
         * <code>int64 int_param = 3;</code>
         * @param value The intParam to set.
         * @return This builder for chaining.
         */
        public Builder setIntParam(long value) {
          copyOnWrite();
          instance.setIntParam(value);
          return this;
        }
        /**
         * <code>int64 int_param = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearIntParam() {
          copyOnWrite();
          instance.clearIntParam();
          return this;
        }

        /**
         * <code>double double_param = 4;</code>
         * @return The doubleParam.
         */
        @java.lang.Override
        public double getDoubleParam() {
          return instance.getDoubleParam();
        }
        /**
         * <code>double double_param = 4;</code>
         * @param value The doubleParam to set.
         * @return This builder for chaining.
         */
        public Builder setDoubleParam(double value) {
          copyOnWrite();
          instance.setDoubleParam(value);
          return this;
        }
        /**
         * <code>double double_param = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearDoubleParam() {
          copyOnWrite();
          instance.clearDoubleParam();
          return this;
        }

        /**
         * <code>string string_param = 5;</code>
         * @return The stringParam.
         */
        @java.lang.Override
        public java.lang.String getStringParam() {
          return instance.getStringParam();
        }
        /**
         * <code>string string_param = 5;</code>
         * @return The bytes for stringParam.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getStringParamBytes() {
          return instance.getStringParamBytes();
        }
        /**
         * <code>string string_param = 5;</code>
         * @param value The stringParam to set.
         * @return This builder for chaining.
         */
        public Builder setStringParam(
            java.lang.String value) {
          copyOnWrite();
          instance.setStringParam(value);
          return this;
        }
        /**
         * <code>string string_param = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearStringParam() {
          copyOnWrite();
          instance.clearStringParam();
          return this;
        }
        /**
         * <code>string string_param = 5;</code>
         * @param value The bytes for stringParam to set.
         * @return This builder for chaining.
         */
        public Builder setStringParamBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setStringParamBytes(value);
          return this;
        }

        /**
         * <code>string context = 6;</code>
         * @return The context.
         */
        @java.lang.Override
        public java.lang.String getContext() {
          return instance.getContext();
        }
        /**
         * <code>string context = 6;</code>
         * @return The bytes for context.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getContextBytes() {
          return instance.getContextBytes();
        }
        /**
         * <code>string context = 6;</code>
         * @param value The context to set.
         * @return This builder for chaining.
         */
        public Builder setContext(
            java.lang.String value) {
          copyOnWrite();
          instance.setContext(value);
          return this;
        }
        /**
         * <code>string context = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearContext() {
          copyOnWrite();
          instance.clearContext();
          return this;
        }
        /**
         * <code>string context = 6;</code>
         * @param value The bytes for context to set.
         * @return This builder for chaining.
         */
        public Builder setContextBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setContextBytes(value);
          return this;
        }

        // @@protoc_insertion_point(builder_scope:com.lanvovo.protocol.Analytics.UserAnalytic)
      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new UserAnalytic();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "type_",
              "ts_",
              "intParam_",
              "doubleParam_",
              "stringParam_",
              "context_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u0003"
                + "\u0003\u0002\u0004\u0000\u0005\u0208\u0006\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<UserAnalytic> parser = PARSER;
            if (parser == null) {
              synchronized (UserAnalytic.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<UserAnalytic>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        }
        throw new UnsupportedOperationException();
      }


      // @@protoc_insertion_point(class_scope:com.lanvovo.protocol.Analytics.UserAnalytic)
      private static final UserAnalytic DEFAULT_INSTANCE;
      static {
        UserAnalytic defaultInstance = new UserAnalytic();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          UserAnalytic.class, defaultInstance);
      }

      public static UserAnalytic getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<UserAnalytic> PARSER;

      public static com.google.protobuf.Parser<UserAnalytic> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Protobuf type {@code com.lanvovo.protocol.Analytics.UserAnalyticList}
     */
    public  static final class UserAnalyticList extends
        com.google.protobuf.GeneratedMessageLite<
            UserAnalyticList, UserAnalyticList.Builder> implements
        // @@protoc_insertion_point(message_implements:com.lanvovo.protocol.Analytics.UserAnalyticList)
        UserAnalyticListOrBuilder {
      private UserAnalyticList() {
        analytics_ = emptyProtobufList();
      }
      public static final int ANALYTICS_FIELD_NUMBER = 1;
      private com.google.protobuf.Internal.ProtobufList<UserAnalytic> analytics_;
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      public java.util.List<UserAnalytic> getAnalyticsList() {
        return analytics_;
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      public java.util.List<? extends UserAnalyticOrBuilder> 
          getAnalyticsOrBuilderList() {
        return analytics_;
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      public int getAnalyticsCount() {
        return analytics_.size();
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      public UserAnalytic getAnalytics(int index) {
        return analytics_.get(index);
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      public UserAnalyticOrBuilder getAnalyticsOrBuilder(
          int index) {
        return analytics_.get(index);
      }
      private void ensureAnalyticsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<UserAnalytic> tmp = analytics_;
        if (!tmp.isModifiable()) {
          analytics_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }

      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      private void setAnalytics(
          int index, UserAnalytic value) {
        value.getClass();
  ensureAnalyticsIsMutable();
        analytics_.set(index, value);
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      private void addAnalytics(UserAnalytic value) {
        value.getClass();
  ensureAnalyticsIsMutable();
        analytics_.add(value);
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      private void addAnalytics(
          int index, UserAnalytic value) {
        value.getClass();
  ensureAnalyticsIsMutable();
        analytics_.add(index, value);
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      private void addAllAnalytics(
          java.lang.Iterable<? extends UserAnalytic> values) {
        ensureAnalyticsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, analytics_);
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      private void clearAnalytics() {
        analytics_ = emptyProtobufList();
      }
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      private void removeAnalytics(int index) {
        ensureAnalyticsIsMutable();
        analytics_.remove(index);
      }

      public static UserAnalyticList parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static UserAnalyticList parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UserAnalyticList parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static UserAnalyticList parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UserAnalyticList parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static UserAnalyticList parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static UserAnalyticList parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static UserAnalyticList parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static UserAnalyticList parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static UserAnalyticList parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static UserAnalyticList parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static UserAnalyticList parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(UserAnalyticList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code com.lanvovo.protocol.Analytics.UserAnalyticList}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            UserAnalyticList, Builder>
          implements
          // @@protoc_insertion_point(builder_implements:com.lanvovo.protocol.Analytics.UserAnalyticList)
          UserAnalyticListOrBuilder {
        // Construct using com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalyticList.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        @java.lang.Override
        public java.util.List<UserAnalytic> getAnalyticsList() {
          return java.util.Collections.unmodifiableList(
              instance.getAnalyticsList());
        }
        /**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        @java.lang.Override
        public int getAnalyticsCount() {
          return instance.getAnalyticsCount();
        }/**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        @java.lang.Override
        public UserAnalytic getAnalytics(int index) {
          return instance.getAnalytics(index);
        }
        /**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        public Builder setAnalytics(
            int index, UserAnalytic value) {
          copyOnWrite();
          instance.setAnalytics(index, value);
          return this;
        }
        /**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        public Builder setAnalytics(
            int index, UserAnalytic.Builder builderForValue) {
          copyOnWrite();
          instance.setAnalytics(index,
            builderForValue.build());
          return this;
        }
        /**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        public Builder addAnalytics(UserAnalytic value) {
          copyOnWrite();
          instance.addAnalytics(value);
          return this;
        }
        /**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        public Builder addAnalytics(
            int index, UserAnalytic value) {
          copyOnWrite();
          instance.addAnalytics(index, value);
          return this;
        }
        /**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        public Builder addAnalytics(
            UserAnalytic.Builder builderForValue) {
          copyOnWrite();
          instance.addAnalytics(builderForValue.build());
          return this;
        }
        /**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        public Builder addAnalytics(
            int index, UserAnalytic.Builder builderForValue) {
          copyOnWrite();
          instance.addAnalytics(index,
            builderForValue.build());
          return this;
        }
        /**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        public Builder addAllAnalytics(
            java.lang.Iterable<? extends UserAnalytic> values) {
          copyOnWrite();
          instance.addAllAnalytics(values);
          return this;
        }
        /**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        public Builder clearAnalytics() {
          copyOnWrite();
          instance.clearAnalytics();
          return this;
        }
        /**
         * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
         */
        public Builder removeAnalytics(int index) {
          copyOnWrite();
          instance.removeAnalytics(index);
          return this;
        }

        // @@protoc_insertion_point(builder_scope:com.lanvovo.protocol.Analytics.UserAnalyticList)
      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new UserAnalyticList();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "analytics_",
              UserAnalytic.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<UserAnalyticList> parser = PARSER;
            if (parser == null) {
              synchronized (UserAnalyticList.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<UserAnalyticList>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        }
        throw new UnsupportedOperationException();
      }


      // @@protoc_insertion_point(class_scope:com.lanvovo.protocol.Analytics.UserAnalyticList)
      private static final UserAnalyticList DEFAULT_INSTANCE;
      static {
        UserAnalyticList defaultInstance = new UserAnalyticList();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          UserAnalyticList.class, defaultInstance);
      }

      public static UserAnalyticList getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<UserAnalyticList> PARSER;

      public static com.google.protobuf.Parser<UserAnalyticList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Protobuf type {@code com.lanvovo.protocol.Analytics.RegistrationProgress}
     */
    public  static final class RegistrationProgress extends
        com.google.protobuf.GeneratedMessageLite<
            RegistrationProgress, RegistrationProgress.Builder> implements
        // @@protoc_insertion_point(message_implements:com.lanvovo.protocol.Analytics.RegistrationProgress)
        RegistrationProgressOrBuilder {
      private RegistrationProgress() {
        uuid_ = "";
        activeScreen_ = 0;
        appVersion_ = "";
        osVersion_ = "";
        phoneModel_ = "";
        firstName_ = "";
        lastName_ = "";
        email_ = "";
        phoneNumber_ = "";
        phoneCountry_ = "";
        headline_ = "";
        incomingLink_ = "";
        attribution_ = "";
        experimentTag_ = "";
      }
      /**
       * <pre>
       * Used for tracking registration process
       * </pre>
       *
       * Protobuf enum {@code com.lanvovo.protocol.Analytics.RegistrationProgress.Screen}
       */
      public enum Screen
          implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>NOT_SET = 0;</code>
         */
        NOT_SET(0),
        /**
         * <code>JOIN_OR_LOGIN = 1;</code>
         */
        JOIN_OR_LOGIN(1),
        /**
         * <code>TABLET_LOGIN = 2;</code>
         */
        TABLET_LOGIN(2),
        /**
         * <code>TERMS_AND_CONDITIONS = 3;</code>
         */
        TERMS_AND_CONDITIONS(3),
        /**
         * <code>T_AND_C_DETAILS = 4;</code>
         */
        T_AND_C_DETAILS(4),
        /**
         * <code>MAX_THE_FAX = 5;</code>
         */
        MAX_THE_FAX(5),
        /**
         * <code>NAMES = 6;</code>
         */
        NAMES(6),
        /**
         * <code>PROFESSION = 7;</code>
         */
        PROFESSION(7),
        /**
         * <code>EMAIL = 8;</code>
         */
        EMAIL(8),
        /**
         * <code>EMAIL_CONFIRM = 9;</code>
         */
        EMAIL_CONFIRM(9),
        /**
         * <code>PHONE_INPUT = 10;</code>
         */
        PHONE_INPUT(10),
        /**
         * <code>VERIFICATION_CODE = 11;</code>
         */
        VERIFICATION_CODE(11),
        /**
         * <code>DUPLICATE_PHONE = 12;</code>
         */
        DUPLICATE_PHONE(12),
        /**
         * <code>NOTIFICATION = 13;</code>
         */
        NOTIFICATION(13),
        /**
         * <code>DEFINE_PIN_CODE = 14;</code>
         */
        DEFINE_PIN_CODE(14),
        /**
         * <code>CONFIRM_PIN_CODE = 15;</code>
         */
        CONFIRM_PIN_CODE(15),
        /**
         * <code>SECURITY_KEY = 16;</code>
         */
        SECURITY_KEY(16),
        /**
         * <code>SECURITY_KEY_INFO = 17;</code>
         */
        SECURITY_KEY_INFO(17),
        /**
         * <code>SECURITY_KEY_QR = 18;</code>
         */
        SECURITY_KEY_QR(18),
        /**
         * <code>SECURITY_KEY_INVALID = 19;</code>
         */
        SECURITY_KEY_INVALID(19),
        /**
         * <code>COUNTRY_INPUT = 20;</code>
         */
        COUNTRY_INPUT(20),
        /**
         * <code>SECURITY_KEY_LOST = 21;</code>
         */
        SECURITY_KEY_LOST(21),
        /**
         * <code>UNKNOWN_PHONE = 22;</code>
         */
        UNKNOWN_PHONE(22),
        /**
         * <code>FORGOT_PASSWD = 23 [deprecated = true];</code>
         */
        @java.lang.Deprecated FORGOT_PASSWD(23),
        /**
         * <code>FLOW_COMPLETE = 24;</code>
         */
        FLOW_COMPLETE(24),
        /**
         * <code>PASSWD_RESET = 25;</code>
         */
        PASSWD_RESET(25),
        /**
         * <code>NOTIFICATION_POPUP = 26;</code>
         */
        NOTIFICATION_POPUP(26),
        /**
         * <code>BACKUP_AND_RESTORE = 27;</code>
         */
        BACKUP_AND_RESTORE(27),
        /**
         * <code>HEADLINE = 28;</code>
         */
        HEADLINE(28),
        /**
         * <code>OPEN_REGISTRATION_REMINDER = 29;</code>
         */
        OPEN_REGISTRATION_REMINDER(29),
        /**
         * <code>OPEN_SILENT_REGISTRATION_REMINDER = 30;</code>
         */
        OPEN_SILENT_REGISTRATION_REMINDER(30),
        /**
         * <code>CAPTCHA_SHOWN = 31;</code>
         */
        CAPTCHA_SHOWN(31),
        /**
         * <code>CAPTCHA_COMPLETED = 32;</code>
         */
        CAPTCHA_COMPLETED(32),
        /**
         * <code>CAPTCHA_CANCELLED = 33;</code>
         */
        CAPTCHA_CANCELLED(33),
        /**
         * <code>DOCTOLIB_LOGIN = 34;</code>
         */
        DOCTOLIB_LOGIN(34),
        /**
         * <code>DOCTOLIB_CONFIRMATION = 35;</code>
         */
        DOCTOLIB_CONFIRMATION(35),
        /**
         * <code>DOCTOLIB_DUPLICATE = 36;</code>
         */
        DOCTOLIB_DUPLICATE(36),
        /**
         * <code>CONSENT = 37;</code>
         */
        CONSENT(37),
        /**
         * <code>AUTH_METHODS = 38;</code>
         */
        AUTH_METHODS(38),
        /**
         * <code>AUTH_OPENID = 39;</code>
         */
        AUTH_OPENID(39),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>NOT_SET = 0;</code>
         */
        public static final int NOT_SET_VALUE = 0;
        /**
         * <code>JOIN_OR_LOGIN = 1;</code>
         */
        public static final int JOIN_OR_LOGIN_VALUE = 1;
        /**
         * <code>TABLET_LOGIN = 2;</code>
         */
        public static final int TABLET_LOGIN_VALUE = 2;
        /**
         * <code>TERMS_AND_CONDITIONS = 3;</code>
         */
        public static final int TERMS_AND_CONDITIONS_VALUE = 3;
        /**
         * <code>T_AND_C_DETAILS = 4;</code>
         */
        public static final int T_AND_C_DETAILS_VALUE = 4;
        /**
         * <code>MAX_THE_FAX = 5;</code>
         */
        public static final int MAX_THE_FAX_VALUE = 5;
        /**
         * <code>NAMES = 6;</code>
         */
        public static final int NAMES_VALUE = 6;
        /**
         * <code>PROFESSION = 7;</code>
         */
        public static final int PROFESSION_VALUE = 7;
        /**
         * <code>EMAIL = 8;</code>
         */
        public static final int EMAIL_VALUE = 8;
        /**
         * <code>EMAIL_CONFIRM = 9;</code>
         */
        public static final int EMAIL_CONFIRM_VALUE = 9;
        /**
         * <code>PHONE_INPUT = 10;</code>
         */
        public static final int PHONE_INPUT_VALUE = 10;
        /**
         * <code>VERIFICATION_CODE = 11;</code>
         */
        public static final int VERIFICATION_CODE_VALUE = 11;
        /**
         * <code>DUPLICATE_PHONE = 12;</code>
         */
        public static final int DUPLICATE_PHONE_VALUE = 12;
        /**
         * <code>NOTIFICATION = 13;</code>
         */
        public static final int NOTIFICATION_VALUE = 13;
        /**
         * <code>DEFINE_PIN_CODE = 14;</code>
         */
        public static final int DEFINE_PIN_CODE_VALUE = 14;
        /**
         * <code>CONFIRM_PIN_CODE = 15;</code>
         */
        public static final int CONFIRM_PIN_CODE_VALUE = 15;
        /**
         * <code>SECURITY_KEY = 16;</code>
         */
        public static final int SECURITY_KEY_VALUE = 16;
        /**
         * <code>SECURITY_KEY_INFO = 17;</code>
         */
        public static final int SECURITY_KEY_INFO_VALUE = 17;
        /**
         * <code>SECURITY_KEY_QR = 18;</code>
         */
        public static final int SECURITY_KEY_QR_VALUE = 18;
        /**
         * <code>SECURITY_KEY_INVALID = 19;</code>
         */
        public static final int SECURITY_KEY_INVALID_VALUE = 19;
        /**
         * <code>COUNTRY_INPUT = 20;</code>
         */
        public static final int COUNTRY_INPUT_VALUE = 20;
        /**
         * <code>SECURITY_KEY_LOST = 21;</code>
         */
        public static final int SECURITY_KEY_LOST_VALUE = 21;
        /**
         * <code>UNKNOWN_PHONE = 22;</code>
         */
        public static final int UNKNOWN_PHONE_VALUE = 22;
        /**
         * <code>FORGOT_PASSWD = 23 [deprecated = true];</code>
         */
        @java.lang.Deprecated public static final int FORGOT_PASSWD_VALUE = 23;
        /**
         * <code>FLOW_COMPLETE = 24;</code>
         */
        public static final int FLOW_COMPLETE_VALUE = 24;
        /**
         * <code>PASSWD_RESET = 25;</code>
         */
        public static final int PASSWD_RESET_VALUE = 25;
        /**
         * <code>NOTIFICATION_POPUP = 26;</code>
         */
        public static final int NOTIFICATION_POPUP_VALUE = 26;
        /**
         * <code>BACKUP_AND_RESTORE = 27;</code>
         */
        public static final int BACKUP_AND_RESTORE_VALUE = 27;
        /**
         * <code>HEADLINE = 28;</code>
         */
        public static final int HEADLINE_VALUE = 28;
        /**
         * <code>OPEN_REGISTRATION_REMINDER = 29;</code>
         */
        public static final int OPEN_REGISTRATION_REMINDER_VALUE = 29;
        /**
         * <code>OPEN_SILENT_REGISTRATION_REMINDER = 30;</code>
         */
        public static final int OPEN_SILENT_REGISTRATION_REMINDER_VALUE = 30;
        /**
         * <code>CAPTCHA_SHOWN = 31;</code>
         */
        public static final int CAPTCHA_SHOWN_VALUE = 31;
        /**
         * <code>CAPTCHA_COMPLETED = 32;</code>
         */
        public static final int CAPTCHA_COMPLETED_VALUE = 32;
        /**
         * <code>CAPTCHA_CANCELLED = 33;</code>
         */
        public static final int CAPTCHA_CANCELLED_VALUE = 33;
        /**
         * <code>DOCTOLIB_LOGIN = 34;</code>
         */
        public static final int DOCTOLIB_LOGIN_VALUE = 34;
        /**
         * <code>DOCTOLIB_CONFIRMATION = 35;</code>
         */
        public static final int DOCTOLIB_CONFIRMATION_VALUE = 35;
        /**
         * <code>DOCTOLIB_DUPLICATE = 36;</code>
         */
        public static final int DOCTOLIB_DUPLICATE_VALUE = 36;
        /**
         * <code>CONSENT = 37;</code>
         */
        public static final int CONSENT_VALUE = 37;
        /**
         * <code>AUTH_METHODS = 38;</code>
         */
        public static final int AUTH_METHODS_VALUE = 38;
        /**
         * <code>AUTH_OPENID = 39;</code>
         */
        public static final int AUTH_OPENID_VALUE = 39;


        public final int getNumber() {
          if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
          }
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Screen valueOf(int value) {
          return forNumber(value);
        }

        public static Screen forNumber(int value) {
          switch (value) {
            case 0: return NOT_SET;
            case 1: return JOIN_OR_LOGIN;
            case 2: return TABLET_LOGIN;
            case 3: return TERMS_AND_CONDITIONS;
            case 4: return T_AND_C_DETAILS;
            case 5: return MAX_THE_FAX;
            case 6: return NAMES;
            case 7: return PROFESSION;
            case 8: return EMAIL;
            case 9: return EMAIL_CONFIRM;
            case 10: return PHONE_INPUT;
            case 11: return VERIFICATION_CODE;
            case 12: return DUPLICATE_PHONE;
            case 13: return NOTIFICATION;
            case 14: return DEFINE_PIN_CODE;
            case 15: return CONFIRM_PIN_CODE;
            case 16: return SECURITY_KEY;
            case 17: return SECURITY_KEY_INFO;
            case 18: return SECURITY_KEY_QR;
            case 19: return SECURITY_KEY_INVALID;
            case 20: return COUNTRY_INPUT;
            case 21: return SECURITY_KEY_LOST;
            case 22: return UNKNOWN_PHONE;
            case 23: return FORGOT_PASSWD;
            case 24: return FLOW_COMPLETE;
            case 25: return PASSWD_RESET;
            case 26: return NOTIFICATION_POPUP;
            case 27: return BACKUP_AND_RESTORE;
            case 28: return HEADLINE;
            case 29: return OPEN_REGISTRATION_REMINDER;
            case 30: return OPEN_SILENT_REGISTRATION_REMINDER;
            case 31: return CAPTCHA_SHOWN;
            case 32: return CAPTCHA_COMPLETED;
            case 33: return CAPTCHA_CANCELLED;
            case 34: return DOCTOLIB_LOGIN;
            case 35: return DOCTOLIB_CONFIRMATION;
            case 36: return DOCTOLIB_DUPLICATE;
            case 37: return CONSENT;
            case 38: return AUTH_METHODS;
            case 39: return AUTH_OPENID;
            default: return null;
          }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Screen>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            Screen> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<Screen>() {
                public Screen findValueByNumber(int number) {
                  return Screen.forNumber(number);
                }
              };

        public static com.google.protobuf.Internal.EnumVerifier 
            internalGetVerifier() {
          return ScreenVerifier.INSTANCE;
        }

        public static final class ScreenVerifier implements 
             com.google.protobuf.Internal.EnumVerifier { 
                static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ScreenVerifier();
                @java.lang.Override
                public boolean isInRange(int number) {
                  return Screen.forNumber(number) != null;
                }

                private ScreenVerifier() {
                }
              };

        private final int value;

        private Screen(int value) {
          this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:com.lanvovo.protocol.Analytics.RegistrationProgress.Screen)
      }

      public static final int UUID_FIELD_NUMBER = 1;
      private java.lang.String uuid_;
      /**
       * <code>string uuid = 1;</code>
       * @return The uuid.
       */
      public java.lang.String getUuid() {
        return uuid_;
      }
      /**
       * <code>string uuid = 1;</code>
       * @return The bytes for uuid.
       */
      public com.google.protobuf.ByteString
          getUuidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
      }
      /**
       * <code>string uuid = 1;</code>
       * @param value The uuid to set.
       */
      private void setUuid(
          java.lang.String value) {
        value.getClass();
  
        uuid_ = value;
      }
      /**
       * <code>string uuid = 1;</code>
       */
      private void clearUuid() {

        uuid_ = getDefaultInstance().getUuid();
      }
      /**
       * <code>string uuid = 1;</code>
       * @param value The bytes for uuid to set.
       */
      private void setUuidBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        uuid_ = value.toStringUtf8();

      }

      public static final int ACTIVE_SCREEN_FIELD_NUMBER = 2;
      private int activeScreen_;
      /**
       * <pre>
       * Progress on registration pages
       * </pre>
       *
       * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
       * @return The enum numeric value on the wire for activeScreen.
       */
      public int getActiveScreenValue() {
        return activeScreen_;
      }
      /**
       * <pre>
       * Progress on registration pages
       * </pre>
       *
       * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
       * @return The activeScreen.
       */
      public Screen getActiveScreen() {
        Screen result = Screen.forNumber(activeScreen_);
        return result == null ? Screen.UNRECOGNIZED : result;
      }
      /**
       * <pre>
       * Progress on registration pages
       * </pre>
       *
       * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
       * @param value The enum numeric value on the wire for activeScreen to set.
       */
      private void setActiveScreenValue(int value) {
        activeScreen_ = value;
      }
      /**
       * <pre>
       * Progress on registration pages
       * </pre>
       *
       * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
       * @param value The activeScreen to set.
       */
      private void setActiveScreen(Screen value) {
        activeScreen_ = value.getNumber();

      }
      /**
       * <pre>
       * Progress on registration pages
       * </pre>
       *
       * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
       */
      private void clearActiveScreen() {
        activeScreen_ = 0;
      }

      public static final int IS_LOGIN_FLOW_FIELD_NUMBER = 3;
      private boolean isLoginFlow_;
      /**
       * <code>bool is_login_flow = 3;</code>
       * @return The isLoginFlow.
       */
      public boolean getIsLoginFlow() {
        return isLoginFlow_;
      }
      /**
       * <code>bool is_login_flow = 3;</code>
       * @param value The isLoginFlow to set.
       */
      private void setIsLoginFlow(boolean value) {

        isLoginFlow_ = value;
      }
      /**
       * <code>bool is_login_flow = 3;</code>
       */
      private void clearIsLoginFlow() {

        isLoginFlow_ = false;
      }

      public static final int CLIENT_TYPE_FIELD_NUMBER = 4;
      private int clientType_;
      /**
       * <pre>
       * User device details
       * </pre>
       *
       * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
       * @return The enum numeric value on the wire for clientType.
       */
      public int getClientTypeValue() {
        return clientType_;
      }
      /**
       * <pre>
       * User device details
       * </pre>
       *
       * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
       * @return The clientType.
       */
      public com.lanvovo.protocol.Protos.ClientType getClientType() {
        com.lanvovo.protocol.Protos.ClientType result = com.lanvovo.protocol.Protos.ClientType.forNumber(clientType_);
        return result == null ? com.lanvovo.protocol.Protos.ClientType.UNRECOGNIZED : result;
      }
      /**
       * <pre>
       * User device details
       * </pre>
       *
       * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
       * @param value The enum numeric value on the wire for clientType to set.
       */
      private void setClientTypeValue(int value) {
        clientType_ = value;
      }
      /**
       * <pre>
       * User device details
       * </pre>
       *
       * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
       * @param value The clientType to set.
       */
      private void setClientType(com.lanvovo.protocol.Protos.ClientType value) {
        clientType_ = value.getNumber();

      }
      /**
       * <pre>
       * User device details
       * </pre>
       *
       * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
       */
      private void clearClientType() {
        clientType_ = 0;
      }

      public static final int BUILD_NUMBER_FIELD_NUMBER = 5;
      private int buildNumber_;
      /**
       * <code>int32 build_number = 5;</code>
       * @return The buildNumber.
       */
      public int getBuildNumber() {
        return buildNumber_;
      }
      /**
       * <code>int32 build_number = 5;</code>
       * @param value The buildNumber to set.
       */
      private void setBuildNumber(int value) {

        buildNumber_ = value;
      }
      /**
       * <code>int32 build_number = 5;</code>
       */
      private void clearBuildNumber() {

        buildNumber_ = 0;
      }

      public static final int APP_VERSION_FIELD_NUMBER = 6;
      private java.lang.String appVersion_;
      /**
       * <code>string app_version = 6;</code>
       * @return The appVersion.
       */
      public java.lang.String getAppVersion() {
        return appVersion_;
      }
      /**
       * <code>string app_version = 6;</code>
       * @return The bytes for appVersion.
       */
      public com.google.protobuf.ByteString
          getAppVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
      }
      /**
       * <code>string app_version = 6;</code>
       * @param value The appVersion to set.
       */
      private void setAppVersion(
          java.lang.String value) {
        value.getClass();
  
        appVersion_ = value;
      }
      /**
       * <code>string app_version = 6;</code>
       */
      private void clearAppVersion() {

        appVersion_ = getDefaultInstance().getAppVersion();
      }
      /**
       * <code>string app_version = 6;</code>
       * @param value The bytes for appVersion to set.
       */
      private void setAppVersionBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        appVersion_ = value.toStringUtf8();

      }

      public static final int OS_VERSION_FIELD_NUMBER = 7;
      private java.lang.String osVersion_;
      /**
       * <code>string os_version = 7;</code>
       * @return The osVersion.
       */
      public java.lang.String getOsVersion() {
        return osVersion_;
      }
      /**
       * <code>string os_version = 7;</code>
       * @return The bytes for osVersion.
       */
      public com.google.protobuf.ByteString
          getOsVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(osVersion_);
      }
      /**
       * <code>string os_version = 7;</code>
       * @param value The osVersion to set.
       */
      private void setOsVersion(
          java.lang.String value) {
        value.getClass();
  
        osVersion_ = value;
      }
      /**
       * <code>string os_version = 7;</code>
       */
      private void clearOsVersion() {

        osVersion_ = getDefaultInstance().getOsVersion();
      }
      /**
       * <code>string os_version = 7;</code>
       * @param value The bytes for osVersion to set.
       */
      private void setOsVersionBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        osVersion_ = value.toStringUtf8();

      }

      public static final int PHONE_MODEL_FIELD_NUMBER = 8;
      private java.lang.String phoneModel_;
      /**
       * <code>string phone_model = 8;</code>
       * @return The phoneModel.
       */
      public java.lang.String getPhoneModel() {
        return phoneModel_;
      }
      /**
       * <code>string phone_model = 8;</code>
       * @return The bytes for phoneModel.
       */
      public com.google.protobuf.ByteString
          getPhoneModelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(phoneModel_);
      }
      /**
       * <code>string phone_model = 8;</code>
       * @param value The phoneModel to set.
       */
      private void setPhoneModel(
          java.lang.String value) {
        value.getClass();
  
        phoneModel_ = value;
      }
      /**
       * <code>string phone_model = 8;</code>
       */
      private void clearPhoneModel() {

        phoneModel_ = getDefaultInstance().getPhoneModel();
      }
      /**
       * <code>string phone_model = 8;</code>
       * @param value The bytes for phoneModel to set.
       */
      private void setPhoneModelBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        phoneModel_ = value.toStringUtf8();

      }

      public static final int FIRST_NAME_FIELD_NUMBER = 9;
      private java.lang.String firstName_;
      /**
       * <pre>
       * User details
       * </pre>
       *
       * <code>string first_name = 9;</code>
       * @return The firstName.
       */
      public java.lang.String getFirstName() {
        return firstName_;
      }
      /**
       * <pre>
       * User details
       * </pre>
       *
       * <code>string first_name = 9;</code>
       * @return The bytes for firstName.
       */
      public com.google.protobuf.ByteString
          getFirstNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(firstName_);
      }
      /**
       * <pre>
       * User details
       * </pre>
       *
       * <code>string first_name = 9;</code>
       * @param value The firstName to set.
       */
      private void setFirstName(
          java.lang.String value) {
        value.getClass();
  
        firstName_ = value;
      }
      /**
       * <pre>
       * User details
       * </pre>
       *
       * <code>string first_name = 9;</code>
       */
      private void clearFirstName() {

        firstName_ = getDefaultInstance().getFirstName();
      }
      /**
       * <pre>
       * User details
       * </pre>
       *
       * <code>string first_name = 9;</code>
       * @param value The bytes for firstName to set.
       */
      private void setFirstNameBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        firstName_ = value.toStringUtf8();

      }

      public static final int LAST_NAME_FIELD_NUMBER = 10;
      private java.lang.String lastName_;
      /**
       * <code>string last_name = 10;</code>
       * @return The lastName.
       */
      public java.lang.String getLastName() {
        return lastName_;
      }
      /**
       * <code>string last_name = 10;</code>
       * @return The bytes for lastName.
       */
      public com.google.protobuf.ByteString
          getLastNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(lastName_);
      }
      /**
       * <code>string last_name = 10;</code>
       * @param value The lastName to set.
       */
      private void setLastName(
          java.lang.String value) {
        value.getClass();
  
        lastName_ = value;
      }
      /**
       * <code>string last_name = 10;</code>
       */
      private void clearLastName() {

        lastName_ = getDefaultInstance().getLastName();
      }
      /**
       * <code>string last_name = 10;</code>
       * @param value The bytes for lastName to set.
       */
      private void setLastNameBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        lastName_ = value.toStringUtf8();

      }

      public static final int PROFESSION_FIELD_NUMBER = 11;
      private int profession_;
      /**
       * <code>int32 profession = 11;</code>
       * @return The profession.
       */
      public int getProfession() {
        return profession_;
      }
      /**
       * <code>int32 profession = 11;</code>
       * @param value The profession to set.
       */
      private void setProfession(int value) {

        profession_ = value;
      }
      /**
       * <code>int32 profession = 11;</code>
       */
      private void clearProfession() {

        profession_ = 0;
      }

      public static final int EMAIL_FIELD_NUMBER = 12;
      private java.lang.String email_;
      /**
       * <code>string email = 12;</code>
       * @return The email.
       */
      public java.lang.String getEmail() {
        return email_;
      }
      /**
       * <code>string email = 12;</code>
       * @return The bytes for email.
       */
      public com.google.protobuf.ByteString
          getEmailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(email_);
      }
      /**
       * <code>string email = 12;</code>
       * @param value The email to set.
       */
      private void setEmail(
          java.lang.String value) {
        value.getClass();
  
        email_ = value;
      }
      /**
       * <code>string email = 12;</code>
       */
      private void clearEmail() {

        email_ = getDefaultInstance().getEmail();
      }
      /**
       * <code>string email = 12;</code>
       * @param value The bytes for email to set.
       */
      private void setEmailBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();

      }

      public static final int PHONE_NUMBER_FIELD_NUMBER = 13;
      private java.lang.String phoneNumber_;
      /**
       * <code>string phone_number = 13;</code>
       * @return The phoneNumber.
       */
      public java.lang.String getPhoneNumber() {
        return phoneNumber_;
      }
      /**
       * <code>string phone_number = 13;</code>
       * @return The bytes for phoneNumber.
       */
      public com.google.protobuf.ByteString
          getPhoneNumberBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
      }
      /**
       * <code>string phone_number = 13;</code>
       * @param value The phoneNumber to set.
       */
      private void setPhoneNumber(
          java.lang.String value) {
        value.getClass();
  
        phoneNumber_ = value;
      }
      /**
       * <code>string phone_number = 13;</code>
       */
      private void clearPhoneNumber() {

        phoneNumber_ = getDefaultInstance().getPhoneNumber();
      }
      /**
       * <code>string phone_number = 13;</code>
       * @param value The bytes for phoneNumber to set.
       */
      private void setPhoneNumberBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        phoneNumber_ = value.toStringUtf8();

      }

      public static final int PHONE_COUNTRY_FIELD_NUMBER = 14;
      private java.lang.String phoneCountry_;
      /**
       * <code>string phone_country = 14;</code>
       * @return The phoneCountry.
       */
      public java.lang.String getPhoneCountry() {
        return phoneCountry_;
      }
      /**
       * <code>string phone_country = 14;</code>
       * @return The bytes for phoneCountry.
       */
      public com.google.protobuf.ByteString
          getPhoneCountryBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(phoneCountry_);
      }
      /**
       * <code>string phone_country = 14;</code>
       * @param value The phoneCountry to set.
       */
      private void setPhoneCountry(
          java.lang.String value) {
        value.getClass();
  
        phoneCountry_ = value;
      }
      /**
       * <code>string phone_country = 14;</code>
       */
      private void clearPhoneCountry() {

        phoneCountry_ = getDefaultInstance().getPhoneCountry();
      }
      /**
       * <code>string phone_country = 14;</code>
       * @param value The bytes for phoneCountry to set.
       */
      private void setPhoneCountryBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        phoneCountry_ = value.toStringUtf8();

      }

      public static final int HAS_VERIFICATION_CODE_FIELD_NUMBER = 15;
      private boolean hasVerificationCode_;
      /**
       * <code>bool has_verification_code = 15;</code>
       * @return The hasVerificationCode.
       */
      public boolean getHasVerificationCode() {
        return hasVerificationCode_;
      }
      /**
       * <code>bool has_verification_code = 15;</code>
       * @param value The hasVerificationCode to set.
       */
      private void setHasVerificationCode(boolean value) {

        hasVerificationCode_ = value;
      }
      /**
       * <code>bool has_verification_code = 15;</code>
       */
      private void clearHasVerificationCode() {

        hasVerificationCode_ = false;
      }

      public static final int HAS_TABLET_LOGIN_FIELD_NUMBER = 16;
      private boolean hasTabletLogin_;
      /**
       * <code>bool has_tablet_login = 16;</code>
       * @return The hasTabletLogin.
       */
      public boolean getHasTabletLogin() {
        return hasTabletLogin_;
      }
      /**
       * <code>bool has_tablet_login = 16;</code>
       * @param value The hasTabletLogin to set.
       */
      private void setHasTabletLogin(boolean value) {

        hasTabletLogin_ = value;
      }
      /**
       * <code>bool has_tablet_login = 16;</code>
       */
      private void clearHasTabletLogin() {

        hasTabletLogin_ = false;
      }

      public static final int IN_TRAINING_FIELD_NUMBER = 17;
      private boolean inTraining_;
      /**
       * <code>bool in_training = 17;</code>
       * @return The inTraining.
       */
      public boolean getInTraining() {
        return inTraining_;
      }
      /**
       * <code>bool in_training = 17;</code>
       * @param value The inTraining to set.
       */
      private void setInTraining(boolean value) {

        inTraining_ = value;
      }
      /**
       * <code>bool in_training = 17;</code>
       */
      private void clearInTraining() {

        inTraining_ = false;
      }

      public static final int HEADLINE_FIELD_NUMBER = 18;
      private java.lang.String headline_;
      /**
       * <code>string headline = 18;</code>
       * @return The headline.
       */
      public java.lang.String getHeadline() {
        return headline_;
      }
      /**
       * <code>string headline = 18;</code>
       * @return The bytes for headline.
       */
      public com.google.protobuf.ByteString
          getHeadlineBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(headline_);
      }
      /**
       * <code>string headline = 18;</code>
       * @param value The headline to set.
       */
      private void setHeadline(
          java.lang.String value) {
        value.getClass();
  
        headline_ = value;
      }
      /**
       * <code>string headline = 18;</code>
       */
      private void clearHeadline() {

        headline_ = getDefaultInstance().getHeadline();
      }
      /**
       * <code>string headline = 18;</code>
       * @param value The bytes for headline to set.
       */
      private void setHeadlineBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        headline_ = value.toStringUtf8();

      }

      public static final int INCOMING_LINK_FIELD_NUMBER = 19;
      private java.lang.String incomingLink_;
      /**
       * <code>string incoming_link = 19;</code>
       * @return The incomingLink.
       */
      public java.lang.String getIncomingLink() {
        return incomingLink_;
      }
      /**
       * <code>string incoming_link = 19;</code>
       * @return The bytes for incomingLink.
       */
      public com.google.protobuf.ByteString
          getIncomingLinkBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(incomingLink_);
      }
      /**
       * <code>string incoming_link = 19;</code>
       * @param value The incomingLink to set.
       */
      private void setIncomingLink(
          java.lang.String value) {
        value.getClass();
  
        incomingLink_ = value;
      }
      /**
       * <code>string incoming_link = 19;</code>
       */
      private void clearIncomingLink() {

        incomingLink_ = getDefaultInstance().getIncomingLink();
      }
      /**
       * <code>string incoming_link = 19;</code>
       * @param value The bytes for incomingLink to set.
       */
      private void setIncomingLinkBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        incomingLink_ = value.toStringUtf8();

      }

      public static final int ATTRIBUTION_FIELD_NUMBER = 20;
      private java.lang.String attribution_;
      /**
       * <code>string attribution = 20;</code>
       * @return The attribution.
       */
      public java.lang.String getAttribution() {
        return attribution_;
      }
      /**
       * <code>string attribution = 20;</code>
       * @return The bytes for attribution.
       */
      public com.google.protobuf.ByteString
          getAttributionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(attribution_);
      }
      /**
       * <code>string attribution = 20;</code>
       * @param value The attribution to set.
       */
      private void setAttribution(
          java.lang.String value) {
        value.getClass();
  
        attribution_ = value;
      }
      /**
       * <code>string attribution = 20;</code>
       */
      private void clearAttribution() {

        attribution_ = getDefaultInstance().getAttribution();
      }
      /**
       * <code>string attribution = 20;</code>
       * @param value The bytes for attribution to set.
       */
      private void setAttributionBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        attribution_ = value.toStringUtf8();

      }

      public static final int EXPERIMENT_TAG_FIELD_NUMBER = 21;
      private java.lang.String experimentTag_;
      /**
       * <code>string experiment_tag = 21;</code>
       * @return The experimentTag.
       */
      public java.lang.String getExperimentTag() {
        return experimentTag_;
      }
      /**
       * <code>string experiment_tag = 21;</code>
       * @return The bytes for experimentTag.
       */
      public com.google.protobuf.ByteString
          getExperimentTagBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(experimentTag_);
      }
      /**
       * <code>string experiment_tag = 21;</code>
       * @param value The experimentTag to set.
       */
      private void setExperimentTag(
          java.lang.String value) {
        value.getClass();
  
        experimentTag_ = value;
      }
      /**
       * <code>string experiment_tag = 21;</code>
       */
      private void clearExperimentTag() {

        experimentTag_ = getDefaultInstance().getExperimentTag();
      }
      /**
       * <code>string experiment_tag = 21;</code>
       * @param value The bytes for experimentTag to set.
       */
      private void setExperimentTagBytes(
          com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        experimentTag_ = value.toStringUtf8();

      }

      public static RegistrationProgress parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static RegistrationProgress parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static RegistrationProgress parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static RegistrationProgress parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static RegistrationProgress parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static RegistrationProgress parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static RegistrationProgress parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static RegistrationProgress parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static RegistrationProgress parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static RegistrationProgress parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static RegistrationProgress parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static RegistrationProgress parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(RegistrationProgress prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * <pre>
       * Used for tracking registration process
       * </pre>
       *
       * Protobuf type {@code com.lanvovo.protocol.Analytics.RegistrationProgress}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            RegistrationProgress, Builder>
          implements
          // @@protoc_insertion_point(builder_implements:com.lanvovo.protocol.Analytics.RegistrationProgress)
          RegistrationProgressOrBuilder {
        // Construct using com.lanvovo.protocol.AnalyticsProtos.Analytics.RegistrationProgress.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string uuid = 1;</code>
         * @return The uuid.
         */
        @java.lang.Override
        public java.lang.String getUuid() {
          return instance.getUuid();
        }
        /**
         * <code>string uuid = 1;</code>
         * @return The bytes for uuid.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getUuidBytes() {
          return instance.getUuidBytes();
        }
        /**
         * <code>string uuid = 1;</code>
         * @param value The uuid to set.
         * @return This builder for chaining.
         */
        public Builder setUuid(
            java.lang.String value) {
          copyOnWrite();
          instance.setUuid(value);
          return this;
        }
        /**
         * <code>string uuid = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearUuid() {
          copyOnWrite();
          instance.clearUuid();
          return this;
        }
        /**
         * <code>string uuid = 1;</code>
         * @param value The bytes for uuid to set.
         * @return This builder for chaining.
         */
        public Builder setUuidBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setUuidBytes(value);
          return this;
        }

        /**
         * <pre>
         * Progress on registration pages
         * </pre>
         *
         * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
         * @return The enum numeric value on the wire for activeScreen.
         */
        @java.lang.Override
        public int getActiveScreenValue() {
          return instance.getActiveScreenValue();
        }
        /**
         * <pre>
         * Progress on registration pages
         * </pre>
         *
         * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
         * @param value The enum numeric value on the wire for activeScreen to set.
         * @return This builder for chaining.
         */
        public Builder setActiveScreenValue(int value) {
          copyOnWrite();
          instance.setActiveScreenValue(value);
          return this;
        }
        /**
         * <pre>
         * Progress on registration pages
         * </pre>
         *
         * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
         * @return The activeScreen.
         */
        @java.lang.Override
        public Screen getActiveScreen() {
          return instance.getActiveScreen();
        }
        /**
         * <pre>
         * Progress on registration pages
         * </pre>
         *
         * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
         * @param value The activeScreen to set.
         * @return This builder for chaining.
         */
        public Builder setActiveScreen(Screen value) {
          copyOnWrite();
          instance.setActiveScreen(value);
          return this;
        }
        /**
         * <pre>
         * Progress on registration pages
         * </pre>
         *
         * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearActiveScreen() {
          copyOnWrite();
          instance.clearActiveScreen();
          return this;
        }

        /**
         * <code>bool is_login_flow = 3;</code>
         * @return The isLoginFlow.
         */
        @java.lang.Override
        public boolean getIsLoginFlow() {
          return instance.getIsLoginFlow();
        }
        /**
         * <code>bool is_login_flow = 3;</code>
         * @param value The isLoginFlow to set.
         * @return This builder for chaining.
         */
        public Builder setIsLoginFlow(boolean value) {
          copyOnWrite();
          instance.setIsLoginFlow(value);
          return this;
        }
        /**
         * <code>bool is_login_flow = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsLoginFlow() {
          copyOnWrite();
          instance.clearIsLoginFlow();
          return this;
        }

        /**
         * <pre>
         * User device details
         * </pre>
         *
         * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
         * @return The enum numeric value on the wire for clientType.
         */
        @java.lang.Override
        public int getClientTypeValue() {
          return instance.getClientTypeValue();
        }
        /**
         * <pre>
         * User device details
         * </pre>
         *
         * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
         * @param value The enum numeric value on the wire for clientType to set.
         * @return This builder for chaining.
         */
        public Builder setClientTypeValue(int value) {
          copyOnWrite();
          instance.setClientTypeValue(value);
          return this;
        }
        /**
         * <pre>
         * User device details
         * </pre>
         *
         * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
         * @return The clientType.
         */
        @java.lang.Override
        public com.lanvovo.protocol.Protos.ClientType getClientType() {
          return instance.getClientType();
        }
        /**
         * <pre>
         * User device details
         * </pre>
         *
         * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
         * @param value The clientType to set.
         * @return This builder for chaining.
         */
        public Builder setClientType(com.lanvovo.protocol.Protos.ClientType value) {
          copyOnWrite();
          instance.setClientType(value);
          return this;
        }
        /**
         * <pre>
         * User device details
         * </pre>
         *
         * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearClientType() {
          copyOnWrite();
          instance.clearClientType();
          return this;
        }

        /**
         * <code>int32 build_number = 5;</code>
         * @return The buildNumber.
         */
        @java.lang.Override
        public int getBuildNumber() {
          return instance.getBuildNumber();
        }
        /**
         * <code>int32 build_number = 5;</code>
         * @param value The buildNumber to set.
         * @return This builder for chaining.
         */
        public Builder setBuildNumber(int value) {
          copyOnWrite();
          instance.setBuildNumber(value);
          return this;
        }
        /**
         * <code>int32 build_number = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearBuildNumber() {
          copyOnWrite();
          instance.clearBuildNumber();
          return this;
        }

        /**
         * <code>string app_version = 6;</code>
         * @return The appVersion.
         */
        @java.lang.Override
        public java.lang.String getAppVersion() {
          return instance.getAppVersion();
        }
        /**
         * <code>string app_version = 6;</code>
         * @return The bytes for appVersion.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getAppVersionBytes() {
          return instance.getAppVersionBytes();
        }
        /**
         * <code>string app_version = 6;</code>
         * @param value The appVersion to set.
         * @return This builder for chaining.
         */
        public Builder setAppVersion(
            java.lang.String value) {
          copyOnWrite();
          instance.setAppVersion(value);
          return this;
        }
        /**
         * <code>string app_version = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearAppVersion() {
          copyOnWrite();
          instance.clearAppVersion();
          return this;
        }
        /**
         * <code>string app_version = 6;</code>
         * @param value The bytes for appVersion to set.
         * @return This builder for chaining.
         */
        public Builder setAppVersionBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setAppVersionBytes(value);
          return this;
        }

        /**
         * <code>string os_version = 7;</code>
         * @return The osVersion.
         */
        @java.lang.Override
        public java.lang.String getOsVersion() {
          return instance.getOsVersion();
        }
        /**
         * <code>string os_version = 7;</code>
         * @return The bytes for osVersion.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getOsVersionBytes() {
          return instance.getOsVersionBytes();
        }
        /**
         * <code>string os_version = 7;</code>
         * @param value The osVersion to set.
         * @return This builder for chaining.
         */
        public Builder setOsVersion(
            java.lang.String value) {
          copyOnWrite();
          instance.setOsVersion(value);
          return this;
        }
        /**
         * <code>string os_version = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearOsVersion() {
          copyOnWrite();
          instance.clearOsVersion();
          return this;
        }
        /**
         * <code>string os_version = 7;</code>
         * @param value The bytes for osVersion to set.
         * @return This builder for chaining.
         */
        public Builder setOsVersionBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setOsVersionBytes(value);
          return this;
        }

        /**
         * <code>string phone_model = 8;</code>
         * @return The phoneModel.
         */
        @java.lang.Override
        public java.lang.String getPhoneModel() {
          return instance.getPhoneModel();
        }
        /**
         * <code>string phone_model = 8;</code>
         * @return The bytes for phoneModel.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getPhoneModelBytes() {
          return instance.getPhoneModelBytes();
        }
        /**
         * <code>string phone_model = 8;</code>
         * @param value The phoneModel to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneModel(
            java.lang.String value) {
          copyOnWrite();
          instance.setPhoneModel(value);
          return this;
        }
        /**
         * <code>string phone_model = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhoneModel() {
          copyOnWrite();
          instance.clearPhoneModel();
          return this;
        }
        /**
         * <code>string phone_model = 8;</code>
         * @param value The bytes for phoneModel to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneModelBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setPhoneModelBytes(value);
          return this;
        }

        /**
         * <pre>
         * User details
         * </pre>
         *
         * <code>string first_name = 9;</code>
         * @return The firstName.
         */
        @java.lang.Override
        public java.lang.String getFirstName() {
          return instance.getFirstName();
        }
        /**
         * <pre>
         * User details
         * </pre>
         *
         * <code>string first_name = 9;</code>
         * @return The bytes for firstName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getFirstNameBytes() {
          return instance.getFirstNameBytes();
        }
        /**
         * <pre>
         * User details
         * </pre>
         *
         * <code>string first_name = 9;</code>
         * @param value The firstName to set.
         * @return This builder for chaining.
         */
        public Builder setFirstName(
            java.lang.String value) {
          copyOnWrite();
          instance.setFirstName(value);
          return this;
        }
        /**
         * <pre>
         * User details
         * </pre>
         *
         * <code>string first_name = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearFirstName() {
          copyOnWrite();
          instance.clearFirstName();
          return this;
        }
        /**
         * <pre>
         * User details
         * </pre>
         *
         * <code>string first_name = 9;</code>
         * @param value The bytes for firstName to set.
         * @return This builder for chaining.
         */
        public Builder setFirstNameBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setFirstNameBytes(value);
          return this;
        }

        /**
         * <code>string last_name = 10;</code>
         * @return The lastName.
         */
        @java.lang.Override
        public java.lang.String getLastName() {
          return instance.getLastName();
        }
        /**
         * <code>string last_name = 10;</code>
         * @return The bytes for lastName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getLastNameBytes() {
          return instance.getLastNameBytes();
        }
        /**
         * <code>string last_name = 10;</code>
         * @param value The lastName to set.
         * @return This builder for chaining.
         */
        public Builder setLastName(
            java.lang.String value) {
          copyOnWrite();
          instance.setLastName(value);
          return this;
        }
        /**
         * <code>string last_name = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastName() {
          copyOnWrite();
          instance.clearLastName();
          return this;
        }
        /**
         * <code>string last_name = 10;</code>
         * @param value The bytes for lastName to set.
         * @return This builder for chaining.
         */
        public Builder setLastNameBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setLastNameBytes(value);
          return this;
        }

        /**
         * <code>int32 profession = 11;</code>
         * @return The profession.
         */
        @java.lang.Override
        public int getProfession() {
          return instance.getProfession();
        }
        /**
         * <code>int32 profession = 11;</code>
         * @param value The profession to set.
         * @return This builder for chaining.
         */
        public Builder setProfession(int value) {
          copyOnWrite();
          instance.setProfession(value);
          return this;
        }
        /**
         * <code>int32 profession = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearProfession() {
          copyOnWrite();
          instance.clearProfession();
          return this;
        }

        /**
         * <code>string email = 12;</code>
         * @return The email.
         */
        @java.lang.Override
        public java.lang.String getEmail() {
          return instance.getEmail();
        }
        /**
         * <code>string email = 12;</code>
         * @return The bytes for email.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getEmailBytes() {
          return instance.getEmailBytes();
        }
        /**
         * <code>string email = 12;</code>
         * @param value The email to set.
         * @return This builder for chaining.
         */
        public Builder setEmail(
            java.lang.String value) {
          copyOnWrite();
          instance.setEmail(value);
          return this;
        }
        /**
         * <code>string email = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearEmail() {
          copyOnWrite();
          instance.clearEmail();
          return this;
        }
        /**
         * <code>string email = 12;</code>
         * @param value The bytes for email to set.
         * @return This builder for chaining.
         */
        public Builder setEmailBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setEmailBytes(value);
          return this;
        }

        /**
         * <code>string phone_number = 13;</code>
         * @return The phoneNumber.
         */
        @java.lang.Override
        public java.lang.String getPhoneNumber() {
          return instance.getPhoneNumber();
        }
        /**
         * <code>string phone_number = 13;</code>
         * @return The bytes for phoneNumber.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getPhoneNumberBytes() {
          return instance.getPhoneNumberBytes();
        }
        /**
         * <code>string phone_number = 13;</code>
         * @param value The phoneNumber to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneNumber(
            java.lang.String value) {
          copyOnWrite();
          instance.setPhoneNumber(value);
          return this;
        }
        /**
         * <code>string phone_number = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhoneNumber() {
          copyOnWrite();
          instance.clearPhoneNumber();
          return this;
        }
        /**
         * <code>string phone_number = 13;</code>
         * @param value The bytes for phoneNumber to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneNumberBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setPhoneNumberBytes(value);
          return this;
        }

        /**
         * <code>string phone_country = 14;</code>
         * @return The phoneCountry.
         */
        @java.lang.Override
        public java.lang.String getPhoneCountry() {
          return instance.getPhoneCountry();
        }
        /**
         * <code>string phone_country = 14;</code>
         * @return The bytes for phoneCountry.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getPhoneCountryBytes() {
          return instance.getPhoneCountryBytes();
        }
        /**
         * <code>string phone_country = 14;</code>
         * @param value The phoneCountry to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneCountry(
            java.lang.String value) {
          copyOnWrite();
          instance.setPhoneCountry(value);
          return this;
        }
        /**
         * <code>string phone_country = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhoneCountry() {
          copyOnWrite();
          instance.clearPhoneCountry();
          return this;
        }
        /**
         * <code>string phone_country = 14;</code>
         * @param value The bytes for phoneCountry to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneCountryBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setPhoneCountryBytes(value);
          return this;
        }

        /**
         * <code>bool has_verification_code = 15;</code>
         * @return The hasVerificationCode.
         */
        @java.lang.Override
        public boolean getHasVerificationCode() {
          return instance.getHasVerificationCode();
        }
        /**
         * <code>bool has_verification_code = 15;</code>
         * @param value The hasVerificationCode to set.
         * @return This builder for chaining.
         */
        public Builder setHasVerificationCode(boolean value) {
          copyOnWrite();
          instance.setHasVerificationCode(value);
          return this;
        }
        /**
         * <code>bool has_verification_code = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearHasVerificationCode() {
          copyOnWrite();
          instance.clearHasVerificationCode();
          return this;
        }

        /**
         * <code>bool has_tablet_login = 16;</code>
         * @return The hasTabletLogin.
         */
        @java.lang.Override
        public boolean getHasTabletLogin() {
          return instance.getHasTabletLogin();
        }
        /**
         * <code>bool has_tablet_login = 16;</code>
         * @param value The hasTabletLogin to set.
         * @return This builder for chaining.
         */
        public Builder setHasTabletLogin(boolean value) {
          copyOnWrite();
          instance.setHasTabletLogin(value);
          return this;
        }
        /**
         * <code>bool has_tablet_login = 16;</code>
         * @return This builder for chaining.
         */
        public Builder clearHasTabletLogin() {
          copyOnWrite();
          instance.clearHasTabletLogin();
          return this;
        }

        /**
         * <code>bool in_training = 17;</code>
         * @return The inTraining.
         */
        @java.lang.Override
        public boolean getInTraining() {
          return instance.getInTraining();
        }
        /**
         * <code>bool in_training = 17;</code>
         * @param value The inTraining to set.
         * @return This builder for chaining.
         */
        public Builder setInTraining(boolean value) {
          copyOnWrite();
          instance.setInTraining(value);
          return this;
        }
        /**
         * <code>bool in_training = 17;</code>
         * @return This builder for chaining.
         */
        public Builder clearInTraining() {
          copyOnWrite();
          instance.clearInTraining();
          return this;
        }

        /**
         * <code>string headline = 18;</code>
         * @return The headline.
         */
        @java.lang.Override
        public java.lang.String getHeadline() {
          return instance.getHeadline();
        }
        /**
         * <code>string headline = 18;</code>
         * @return The bytes for headline.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getHeadlineBytes() {
          return instance.getHeadlineBytes();
        }
        /**
         * <code>string headline = 18;</code>
         * @param value The headline to set.
         * @return This builder for chaining.
         */
        public Builder setHeadline(
            java.lang.String value) {
          copyOnWrite();
          instance.setHeadline(value);
          return this;
        }
        /**
         * <code>string headline = 18;</code>
         * @return This builder for chaining.
         */
        public Builder clearHeadline() {
          copyOnWrite();
          instance.clearHeadline();
          return this;
        }
        /**
         * <code>string headline = 18;</code>
         * @param value The bytes for headline to set.
         * @return This builder for chaining.
         */
        public Builder setHeadlineBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setHeadlineBytes(value);
          return this;
        }

        /**
         * <code>string incoming_link = 19;</code>
         * @return The incomingLink.
         */
        @java.lang.Override
        public java.lang.String getIncomingLink() {
          return instance.getIncomingLink();
        }
        /**
         * <code>string incoming_link = 19;</code>
         * @return The bytes for incomingLink.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getIncomingLinkBytes() {
          return instance.getIncomingLinkBytes();
        }
        /**
         * <code>string incoming_link = 19;</code>
         * @param value The incomingLink to set.
         * @return This builder for chaining.
         */
        public Builder setIncomingLink(
            java.lang.String value) {
          copyOnWrite();
          instance.setIncomingLink(value);
          return this;
        }
        /**
         * <code>string incoming_link = 19;</code>
         * @return This builder for chaining.
         */
        public Builder clearIncomingLink() {
          copyOnWrite();
          instance.clearIncomingLink();
          return this;
        }
        /**
         * <code>string incoming_link = 19;</code>
         * @param value The bytes for incomingLink to set.
         * @return This builder for chaining.
         */
        public Builder setIncomingLinkBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setIncomingLinkBytes(value);
          return this;
        }

        /**
         * <code>string attribution = 20;</code>
         * @return The attribution.
         */
        @java.lang.Override
        public java.lang.String getAttribution() {
          return instance.getAttribution();
        }
        /**
         * <code>string attribution = 20;</code>
         * @return The bytes for attribution.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getAttributionBytes() {
          return instance.getAttributionBytes();
        }
        /**
         * <code>string attribution = 20;</code>
         * @param value The attribution to set.
         * @return This builder for chaining.
         */
        public Builder setAttribution(
            java.lang.String value) {
          copyOnWrite();
          instance.setAttribution(value);
          return this;
        }
        /**
         * <code>string attribution = 20;</code>
         * @return This builder for chaining.
         */
        public Builder clearAttribution() {
          copyOnWrite();
          instance.clearAttribution();
          return this;
        }
        /**
         * <code>string attribution = 20;</code>
         * @param value The bytes for attribution to set.
         * @return This builder for chaining.
         */
        public Builder setAttributionBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setAttributionBytes(value);
          return this;
        }

        /**
         * <code>string experiment_tag = 21;</code>
         * @return The experimentTag.
         */
        @java.lang.Override
        public java.lang.String getExperimentTag() {
          return instance.getExperimentTag();
        }
        /**
         * <code>string experiment_tag = 21;</code>
         * @return The bytes for experimentTag.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getExperimentTagBytes() {
          return instance.getExperimentTagBytes();
        }
        /**
         * <code>string experiment_tag = 21;</code>
         * @param value The experimentTag to set.
         * @return This builder for chaining.
         */
        public Builder setExperimentTag(
            java.lang.String value) {
          copyOnWrite();
          instance.setExperimentTag(value);
          return this;
        }
        /**
         * <code>string experiment_tag = 21;</code>
         * @return This builder for chaining.
         */
        public Builder clearExperimentTag() {
          copyOnWrite();
          instance.clearExperimentTag();
          return this;
        }
        /**
         * <code>string experiment_tag = 21;</code>
         * @param value The bytes for experimentTag to set.
         * @return This builder for chaining.
         */
        public Builder setExperimentTagBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setExperimentTagBytes(value);
          return this;
        }

        // @@protoc_insertion_point(builder_scope:com.lanvovo.protocol.Analytics.RegistrationProgress)
      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new RegistrationProgress();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "uuid_",
              "activeScreen_",
              "isLoginFlow_",
              "clientType_",
              "buildNumber_",
              "appVersion_",
              "osVersion_",
              "phoneModel_",
              "firstName_",
              "lastName_",
              "profession_",
              "email_",
              "phoneNumber_",
              "phoneCountry_",
              "hasVerificationCode_",
              "hasTabletLogin_",
              "inTraining_",
              "headline_",
              "incomingLink_",
              "attribution_",
              "experimentTag_",
            };
            java.lang.String info =
                "\u0000\u0015\u0000\u0000\u0001\u0015\u0015\u0000\u0000\u0000\u0001\u0208\u0002\f"
                + "\u0003\u0007\u0004\f\u0005\u000b\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208"
                + "\u000b\u000b\f\u0208\r\u0208\u000e\u0208\u000f\u0007\u0010\u0007\u0011\u0007\u0012"
                + "\u0208\u0013\u0208\u0014\u0208\u0015\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<RegistrationProgress> parser = PARSER;
            if (parser == null) {
              synchronized (RegistrationProgress.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<RegistrationProgress>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        }
        throw new UnsupportedOperationException();
      }


      // @@protoc_insertion_point(class_scope:com.lanvovo.protocol.Analytics.RegistrationProgress)
      private static final RegistrationProgress DEFAULT_INSTANCE;
      static {
        RegistrationProgress defaultInstance = new RegistrationProgress();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          RegistrationProgress.class, defaultInstance);
      }

      public static RegistrationProgress getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<RegistrationProgress> PARSER;

      public static com.google.protobuf.Parser<RegistrationProgress> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }


    public static Analytics parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Analytics parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Analytics parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Analytics parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Analytics parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Analytics parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Analytics parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Analytics parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Analytics parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Analytics prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.lanvovo.protocol.Analytics}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Analytics, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:com.lanvovo.protocol.Analytics)
        AnalyticsOrBuilder {
      // Construct using com.lanvovo.protocol.AnalyticsProtos.Analytics.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      // @@protoc_insertion_point(builder_scope:com.lanvovo.protocol.Analytics)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Analytics();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = null;
          java.lang.String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Analytics> parser = PARSER;
          if (parser == null) {
            synchronized (Analytics.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Analytics>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.lanvovo.protocol.Analytics)
    private static final Analytics DEFAULT_INSTANCE;
    static {
      Analytics defaultInstance = new Analytics();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Analytics.class, defaultInstance);
    }

    public static Analytics getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Analytics> PARSER;

    public static com.google.protobuf.Parser<Analytics> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public interface UserAnalyticListOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.lanvovo.protocol.Analytics.UserAnalyticList)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      java.util.List<AnalyticsProtos.Analytics.UserAnalytic> 
          getAnalyticsList();
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      AnalyticsProtos.Analytics.UserAnalytic getAnalytics(int index);
      /**
       * <code>repeated .com.lanvovo.protocol.Analytics.UserAnalytic analytics = 1;</code>
       */
      int getAnalyticsCount();
    }
    public interface RegistrationProgressOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.lanvovo.protocol.Analytics.RegistrationProgress)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>string uuid = 1;</code>
       * @return The uuid.
       */
      java.lang.String getUuid();
      /**
       * <code>string uuid = 1;</code>
       * @return The bytes for uuid.
       */
      com.google.protobuf.ByteString
          getUuidBytes();

      /**
       * <pre>
       * Progress on registration pages
       * </pre>
       *
       * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
       * @return The enum numeric value on the wire for activeScreen.
       */
      int getActiveScreenValue();
      /**
       * <pre>
       * Progress on registration pages
       * </pre>
       *
       * <code>.com.lanvovo.protocol.Analytics.RegistrationProgress.Screen active_screen = 2;</code>
       * @return The activeScreen.
       */
      AnalyticsProtos.Analytics.RegistrationProgress.Screen getActiveScreen();

      /**
       * <code>bool is_login_flow = 3;</code>
       * @return The isLoginFlow.
       */
      boolean getIsLoginFlow();

      /**
       * <pre>
       * User device details
       * </pre>
       *
       * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
       * @return The enum numeric value on the wire for clientType.
       */
      int getClientTypeValue();
      /**
       * <pre>
       * User device details
       * </pre>
       *
       * <code>.com.lanvovo.protocol.ClientType client_type = 4;</code>
       * @return The clientType.
       */
      com.lanvovo.protocol.Protos.ClientType getClientType();

      /**
       * <code>int32 build_number = 5;</code>
       * @return The buildNumber.
       */
      int getBuildNumber();

      /**
       * <code>string app_version = 6;</code>
       * @return The appVersion.
       */
      java.lang.String getAppVersion();
      /**
       * <code>string app_version = 6;</code>
       * @return The bytes for appVersion.
       */
      com.google.protobuf.ByteString
          getAppVersionBytes();

      /**
       * <code>string os_version = 7;</code>
       * @return The osVersion.
       */
      java.lang.String getOsVersion();
      /**
       * <code>string os_version = 7;</code>
       * @return The bytes for osVersion.
       */
      com.google.protobuf.ByteString
          getOsVersionBytes();

      /**
       * <code>string phone_model = 8;</code>
       * @return The phoneModel.
       */
      java.lang.String getPhoneModel();
      /**
       * <code>string phone_model = 8;</code>
       * @return The bytes for phoneModel.
       */
      com.google.protobuf.ByteString
          getPhoneModelBytes();

      /**
       * <pre>
       * User details
       * </pre>
       *
       * <code>string first_name = 9;</code>
       * @return The firstName.
       */
      java.lang.String getFirstName();
      /**
       * <pre>
       * User details
       * </pre>
       *
       * <code>string first_name = 9;</code>
       * @return The bytes for firstName.
       */
      com.google.protobuf.ByteString
          getFirstNameBytes();

      /**
       * <code>string last_name = 10;</code>
       * @return The lastName.
       */
      java.lang.String getLastName();
      /**
       * <code>string last_name = 10;</code>
       * @return The bytes for lastName.
       */
      com.google.protobuf.ByteString
          getLastNameBytes();

      /**
       * <code>int32 profession = 11;</code>
       * @return The profession.
       */
      int getProfession();

      /**
       * <code>string email = 12;</code>
       * @return The email.
       */
      java.lang.String getEmail();
      /**
       * <code>string email = 12;</code>
       * @return The bytes for email.
       */
      com.google.protobuf.ByteString
          getEmailBytes();

      /**
       * <code>string phone_number = 13;</code>
       * @return The phoneNumber.
       */
      java.lang.String getPhoneNumber();
      /**
       * <code>string phone_number = 13;</code>
       * @return The bytes for phoneNumber.
       */
      com.google.protobuf.ByteString
          getPhoneNumberBytes();

      /**
       * <code>string phone_country = 14;</code>
       * @return The phoneCountry.
       */
      java.lang.String getPhoneCountry();
      /**
       * <code>string phone_country = 14;</code>
       * @return The bytes for phoneCountry.
       */
      com.google.protobuf.ByteString
          getPhoneCountryBytes();

      /**
       * <code>bool has_verification_code = 15;</code>
       * @return The hasVerificationCode.
       */
      boolean getHasVerificationCode();

      /**
       * <code>bool has_tablet_login = 16;</code>
       * @return The hasTabletLogin.
       */
      boolean getHasTabletLogin();

      /**
       * <code>bool in_training = 17;</code>
       * @return The inTraining.
       */
      boolean getInTraining();

      /**
       * <code>string headline = 18;</code>
       * @return The headline.
       */
      java.lang.String getHeadline();
      /**
       * <code>string headline = 18;</code>
       * @return The bytes for headline.
       */
      com.google.protobuf.ByteString
          getHeadlineBytes();

      /**
       * <code>string incoming_link = 19;</code>
       * @return The incomingLink.
       */
      java.lang.String getIncomingLink();
      /**
       * <code>string incoming_link = 19;</code>
       * @return The bytes for incomingLink.
       */
      com.google.protobuf.ByteString
          getIncomingLinkBytes();

      /**
       * <code>string attribution = 20;</code>
       * @return The attribution.
       */
      java.lang.String getAttribution();
      /**
       * <code>string attribution = 20;</code>
       * @return The bytes for attribution.
       */
      com.google.protobuf.ByteString
          getAttributionBytes();

      /**
       * <code>string experiment_tag = 21;</code>
       * @return The experimentTag.
       */
      java.lang.String getExperimentTag();
      /**
       * <code>string experiment_tag = 21;</code>
       * @return The bytes for experimentTag.
       */
      com.google.protobuf.ByteString
          getExperimentTagBytes();
    }
    public interface UserAnalyticOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.lanvovo.protocol.Analytics.UserAnalytic)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
       * @return The enum numeric value on the wire for type.
       */
      int getTypeValue();
      /**
       * <code>.com.lanvovo.protocol.Analytics.UserAnalytic.Type type = 1;</code>
       * @return The type.
       */
      AnalyticsProtos.Analytics.UserAnalytic.Type getType();

      /**
       * <code>int64 ts = 2;</code>
       * @return The ts.
       */
      long getTs();

      /**
       * <code>int64 int_param = 3;</code>
       * @return The intParam.
       */
      long getIntParam();

      /**
       * <code>double double_param = 4;</code>
       * @return The doubleParam.
       */
      double getDoubleParam();

      /**
       * <code>string string_param = 5;</code>
       * @return The stringParam.
       */
      java.lang.String getStringParam();
      /**
       * <code>string string_param = 5;</code>
       * @return The bytes for stringParam.
       */
      com.google.protobuf.ByteString
          getStringParamBytes();

      /**
       * <code>string context = 6;</code>
       * @return The context.
       */
      java.lang.String getContext();
      /**
       * <code>string context = 6;</code>
       * @return The bytes for context.
       */
      com.google.protobuf.ByteString
          getContextBytes();
    }
  }

  public interface AnalyticsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.lanvovo.protocol.Analytics)
      com.google.protobuf.MessageLiteOrBuilder {
  }
}
