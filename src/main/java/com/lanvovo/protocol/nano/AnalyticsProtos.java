/*
 * Defines protobuf-nano message classes for analytics records: a message with no fields, a list
 * message that repeats one event message as field 1, the event message itself (a type code, a
 * timestamp, an integer, a double and two strings), and a registration-progress message that
 * records the current screen, device details, values entered so far and several flags. Each class
 * follows the same cycle. The constructor calls clear() to set every field to its default. writeTo
 * and computeSerializedSize skip fields that hold that default and must agree field for field.
 * mergeFrom reads tags until the input ends, overwriting scalars and appending list entries.
 * Enum-like fields keep their old value when the wire carries a number outside the accepted set.
 */
package com.lanvovo.protocol.nano;

/**
 * Acts only as a namespace; the nested classes are reached as AnalyticsProtos.Analytics,
 * AnalyticsProtos.Analytics.UserAnalytic and so on.
 */
public interface AnalyticsProtos {
  public static final class Analytics extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array, created at most once; volatile so that a thread seeing it non-null
     * also sees a fully constructed array.
     */
    private static volatile Analytics[] _emptyArray;
    /**
     * Double-checked locking on the library's lazy-init lock. The unlocked check keeps later calls
     * cheap, and the second check inside the lock stops two racing threads from each building an
     * array. Every caller gets the same instance.
     */
    public static Analytics[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Analytics[0];
          }
        }
      }
      return _emptyArray;
    }

    public Analytics() {
      clear();
    }

    /**
     * Declares no fields, so clear only marks the cached size as stale; -1 forces the next size
     * query to recompute.
     */
    public Analytics clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * With no fields declared, every tag goes to the default branch and is skipped. Reading stops
     * on tag 0 (end of input) or when parseUnknownField reports an end-group tag, so the result
     * never holds any data.
     */
    @Override
    public Analytics mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Delegates to MessageNano.mergeFrom, which wraps the bytes in a coded input and turns
     * malformed data into InvalidProtocolBufferNanoException.
     */
    public static Analytics parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Analytics(), data);
    }

    /**
     * Consumes the given stream up to its current limit or an end-group tag, starting from a fresh
     * instance.
     */
    public static Analytics parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new Analytics().mergeFrom(input);
    }


    /**
     * List message whose only field, number 1, repeats UserAnalytic entries as length-delimited
     * sub-messages.
     */
    public static final class UserAnalyticList extends
        com.google.protobuf.nano.MessageNano {

      private static volatile UserAnalyticList[] _emptyArray;
      public static UserAnalyticList[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new UserAnalyticList[0];
            }
          }
        }
        return _emptyArray;
      }

      // message fields
      public UserAnalytic[] analytics;

      public UserAnalyticList() {
        clear();
      }

      public UserAnalyticList clear() {
        // Starts analytics as the shared empty array instead of null, so the length checks and the
        // append logic in mergeFrom need no null case on a fresh message.
        analytics = UserAnalytic.emptyArray();
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        // Null slots are skipped, so an array of three entries with one null writes two.
        // computeSerializedSize applies the same null check; without it, the computed size would
        // not match the bytes written.
        if (this.analytics != null && this.analytics.length > 0) {
          for (int i = 0; i < this.analytics.length; i++) {
            UserAnalytic element = this.analytics[i];
            if (element != null) {
              // Each entry goes out as field 1 in length-prefixed form, which reproduces the tag
              // 10 that mergeFrom expects.
              output.writeMessage(1, element);
            }
          }
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        // Sums the tag, length prefix and body of each non-null entry, mirroring writeTo exactly.
        // A buffer sized from this value must hold exactly what writeTo emits.
        int size = super.computeSerializedSize();
        if (this.analytics != null && this.analytics.length > 0) {
          for (int i = 0; i < this.analytics.length; i++) {
            UserAnalytic element = this.analytics[i];
            if (element != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                      .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      @Override
      public UserAnalyticList mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used for
            // sub-messages.
            case 10: {
              // Counts how many tag-10 entries follow back to back, including the one whose tag
              // was just read, and then restores the stream position. This lets the array grow
              // once per run of entries instead of once per entry.
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                      .getRepeatedFieldArrayLength(input, 10);
              // Appends rather than replaces. With 2 entries already present and 3 counted,
              // newArray has 5 slots: the old entries are copied into 0 and 1, and the new ones
              // fill 2 through 4.
              int i = this.analytics == null ? 0 : this.analytics.length;
              UserAnalytic[] newArray = new UserAnalytic[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.analytics, 0, newArray, 0, i);
              }
              // Every entry but the last is followed by a readTag that consumes the next tag 10,
              // which the counting step proved is there. The final entry's trailing tag is left
              // for the outer loop to read and dispatch, whatever field it belongs to.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new UserAnalytic();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new UserAnalytic();
              input.readMessage(newArray[i]);
              // Assigned only after every entry in the run has been read, so if readMessage throws
              // partway, analytics still holds the old array.
              this.analytics = newArray;
              break;
            }
            default: {
              // For tags this message does not know, parseUnknownField skips the field and
              // continues. It returns false on an end-group tag, which ends this message.
              if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      public static UserAnalyticList parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new UserAnalyticList(), data);
      }

      /**
       * Starts from a fresh list, so the result holds only the entries read from this input.
       */
      public static UserAnalyticList parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        return new UserAnalyticList().mergeFrom(input);
      }
    }

    /**
     * Single analytics event with six fields: a type code, a timestamp, an integer parameter, a
     * double parameter and two strings.
     */
    public static final class UserAnalytic extends
        com.google.protobuf.nano.MessageNano {

      private static volatile UserAnalytic[] _emptyArray;
      /**
       * Accepted codes for the type field. They are not contiguous: 0 to 47, then 512 to 534, then
       * 998 and 999. mergeFrom keeps only values listed in its switch, so a new code must be added
       * both here and there, or it will be dropped on read.
       */
      public interface Type {
        int NOT_SET = 0;
        int CHAT_RECEIVE_TIME = 1;
        int CHAT_EXPORT = 2;
        int CHAT_DECRYPT_FAULT = 3;
        int MEDIA_DELETE = 4;
        int MEDIA_SHARE_ANDROID = 5;
        int MEDIA_QUICK_CAMERA_OPEN = 6;
        int MEDIA_EXTERNAL_APP_IMPORT = 7;
        int SPACES_INVITE = 8;
        int SEARCH_RESULT_TAP = 9;
        int SEARCH_FILTER_CHOSEN = 10;
        int PROFILE_VIEW = 11;
        int SPACES_WALL_VIEW = 12;
        int SPACES_CASE_VIEW = 13;
        int PUSH_OPEN = 14;
        int CAMERA_SHUTTER = 15;
        int MESSAGE_QUOTED = 16;
        int FAB_PRESSED = 17;
        int SETTING_CHANGE = 18;
        int GROUP_CREATION_PARTICIPANTS = 19;
        int GROUP_CREATION_CANCEL = 20;
        int GROUP_CREATION_ADD_PHOTO = 21;
        int GROUP_CREATION_BACK = 22;
        int GROUP_CREATION_ADMINS = 23;
        int GROUP_CREATE = 24;
        int GROUP_ADD_PARTICIPANT_OPEN = 25;
        int GROUP_ADD_PARTICIPANT = 26;
        int JUMBOJI_SENT = 27;
        int APPRATING_SHOWN = 28;
        int DEPRECATED_PROFILE_EDIT = 29;
        int SHOW_QR = 30;
        int WALL_BOTTOM = 31;
        int GROUP_ADD_FROM_DIRECTORY = 32;
        int CALL_START = 33;
        int VERIFY_PHOTO_SCAN = 34;
        int VERIFY_NFC_SCAN = 35;
        int VERIFY_LIVENESS = 36;
        int VERIFY_MEDICAL = 37;
        int MEDICAL_REGISTRATION_START = 38;
        int MEDICAL_REGISTRATION_SKIP = 39;
        int MEDICAL_REGISTRATION_PHOTO = 40;
        int MEDICAL_REGISTRATION_ID_FILL = 41;
        int MEDICAL_REGISTRATION_COUNTRY_PICKER = 42;
        int CASE_CREATED = 43;
        int CASE_DISCARDED = 44;
        int DELETE_FOR_ME = 45;
        int DELETE_FOR_ALL = 46;
        int CASE_BOOKMARKED = 47;
        int GENERIC_TIMING = 998;
        int ERROR_CAUGHT = 999;
        int BE_SEARCH_TYPING = 512;
        int BE_UPLOAD_MEDIA = 513;
        int BE_UPLOAD_AB = 514;
        int BE_CREATE_SECURITY_KEY = 515;
        int BE_GRP_CREATE = 516;
        int BE_GRP_PLEDGE = 517;
        int BE_GRP_ACCEPT = 518;
        int BE_GRP_REJECT = 519;
        int BE_GRP_LEAVE = 520;
        int BE_GRP_KICKED = 521;
        int BE_GRP_ADD = 522;
        int BE_CONTACT_ACCEPT = 523;
        int BE_CONTACT_BLOCK = 524;
        int BE_CONTACT_REQUEST = 525;
        int BE_VERIFICATION_CHANGE = 526;
        int BE_QR_SCANNED = 527;
        int BE_QR_REQUESTED = 528;
        int BE_QR_REVOKED = 529;
        int BE_PROFILE_EDIT = 530;
        int BE_WALL_SEARCH = 531;
        int BE_EMAIL_CHANGE = 532;
        int BE_VERIFY_START = 533;
        int BE_VERIFY_REMINDER = 534;
      }

      public static UserAnalytic[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new UserAnalytic[0];
            }
          }
        }
        return _emptyArray;
      }

      // message fields
      public int type;
      /**
       * Written as an unsigned 64-bit varint, so a negative long takes the full ten bytes.
       */
      public long ts;
      /**
       * Written as a signed int64 varint without zigzag encoding, so negative values also take ten
       * bytes.
       */
      public long intParam;
      /**
       * Checked for zero by bit pattern in writeTo, so -0.0 is still serialized.
       */
      public double doubleParam;
      /**
       * Must stay non-null, as must context: writeTo and computeSerializedSize call equals on both
       * strings.
       */
      public String stringParam;
      public String context;

      /**
       * Goes through clear, so a new instance and a cleared one hold the same values.
       */
      public UserAnalytic() {
        clear();
      }

      /**
       * Sets every field to its proto default. Strings become "" rather than null because the
       * write path calls equals on them.
       */
      public UserAnalytic clear() {
        type = 0;
        ts = 0L;
        intParam = 0L;
        doubleParam = 0D;
        stringParam = "";
        context = "";
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        // Fields equal to their default are omitted. A reader of a fresh message then sees the
        // same value whether or not the default was on the wire.
        if (this.type != 0) {
          output.writeInt32(1, this.type);
        }
        if (this.ts != 0L) {
          output.writeUInt64(2, this.ts);
        }
        if (this.intParam != 0L) {
          output.writeInt64(3, this.intParam);
        }
        // Compares raw bits instead of using !=. Because -0.0 has different bits from 0.0, -0.0 is
        // written while 0.0 is not.
        if (Double.doubleToLongBits(this.doubleParam) != Double.doubleToLongBits(0D)) {
          output.writeDouble(4, this.doubleParam);
        }
        if (!this.stringParam.equals("")) {
          output.writeString(5, this.stringParam);
        }
        if (!this.context.equals("")) {
          output.writeString(6, this.context);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        // Mirrors writeTo field for field, with the same skip conditions. Each compute*Size call
        // counts the tag plus the encoded value. For example, type 998 costs one tag byte plus a
        // two-byte varint, 3 bytes in all.
        int size = super.computeSerializedSize();
        if (this.type != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeInt32Size(1, this.type);
        }
        if (this.ts != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeUInt64Size(2, this.ts);
        }
        if (this.intParam != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeInt64Size(3, this.intParam);
        }
        if (Double.doubleToLongBits(this.doubleParam) != Double.doubleToLongBits(0D)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeDoubleSize(4, this.doubleParam);
        }
        if (!this.stringParam.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeStringSize(5, this.stringParam);
        }
        if (!this.context.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeStringSize(6, this.context);
        }
        return size;
      }

      @Override
      public UserAnalytic mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 8 is field 1 as a varint (1 << 3 | 0).
            case 8: {
              int value = input.readInt32();
              // Listed values fall through to the single assignment. Any other number, such as
              // 100, is read and dropped without being kept as an unknown field, so type stays at
              // its previous value (0 on a fresh message).
              switch (value) {
                case Type.NOT_SET:
                case Type.CHAT_RECEIVE_TIME:
                case Type.CHAT_EXPORT:
                case Type.CHAT_DECRYPT_FAULT:
                case Type.MEDIA_DELETE:
                case Type.MEDIA_SHARE_ANDROID:
                case Type.MEDIA_QUICK_CAMERA_OPEN:
                case Type.MEDIA_EXTERNAL_APP_IMPORT:
                case Type.SPACES_INVITE:
                case Type.SEARCH_RESULT_TAP:
                case Type.SEARCH_FILTER_CHOSEN:
                case Type.PROFILE_VIEW:
                case Type.SPACES_WALL_VIEW:
                case Type.SPACES_CASE_VIEW:
                case Type.PUSH_OPEN:
                case Type.CAMERA_SHUTTER:
                case Type.MESSAGE_QUOTED:
                case Type.FAB_PRESSED:
                case Type.SETTING_CHANGE:
                case Type.GROUP_CREATION_PARTICIPANTS:
                case Type.GROUP_CREATION_CANCEL:
                case Type.GROUP_CREATION_ADD_PHOTO:
                case Type.GROUP_CREATION_BACK:
                case Type.GROUP_CREATION_ADMINS:
                case Type.GROUP_CREATE:
                case Type.GROUP_ADD_PARTICIPANT_OPEN:
                case Type.GROUP_ADD_PARTICIPANT:
                case Type.JUMBOJI_SENT:
                case Type.APPRATING_SHOWN:
                case Type.DEPRECATED_PROFILE_EDIT:
                case Type.SHOW_QR:
                case Type.WALL_BOTTOM:
                case Type.GROUP_ADD_FROM_DIRECTORY:
                case Type.CALL_START:
                case Type.VERIFY_PHOTO_SCAN:
                case Type.VERIFY_NFC_SCAN:
                case Type.VERIFY_LIVENESS:
                case Type.VERIFY_MEDICAL:
                case Type.MEDICAL_REGISTRATION_START:
                case Type.MEDICAL_REGISTRATION_SKIP:
                case Type.MEDICAL_REGISTRATION_PHOTO:
                case Type.MEDICAL_REGISTRATION_ID_FILL:
                case Type.MEDICAL_REGISTRATION_COUNTRY_PICKER:
                case Type.CASE_CREATED:
                case Type.CASE_DISCARDED:
                case Type.DELETE_FOR_ME:
                case Type.DELETE_FOR_ALL:
                case Type.CASE_BOOKMARKED:
                case Type.GENERIC_TIMING:
                case Type.ERROR_CAUGHT:
                case Type.BE_SEARCH_TYPING:
                case Type.BE_UPLOAD_MEDIA:
                case Type.BE_UPLOAD_AB:
                case Type.BE_CREATE_SECURITY_KEY:
                case Type.BE_GRP_CREATE:
                case Type.BE_GRP_PLEDGE:
                case Type.BE_GRP_ACCEPT:
                case Type.BE_GRP_REJECT:
                case Type.BE_GRP_LEAVE:
                case Type.BE_GRP_KICKED:
                case Type.BE_GRP_ADD:
                case Type.BE_CONTACT_ACCEPT:
                case Type.BE_CONTACT_BLOCK:
                case Type.BE_CONTACT_REQUEST:
                case Type.BE_VERIFICATION_CHANGE:
                case Type.BE_QR_SCANNED:
                case Type.BE_QR_REQUESTED:
                case Type.BE_QR_REVOKED:
                case Type.BE_PROFILE_EDIT:
                case Type.BE_WALL_SEARCH:
                case Type.BE_EMAIL_CHANGE:
                case Type.BE_VERIFY_START:
                case Type.BE_VERIFY_REMINDER:
                  this.type = value;
                  break;
              }
              break;
            }
            // Tags 16 and 24 are fields 2 and 3 as varints. 33 is 4 << 3 | 1, the fixed 64-bit
            // form of the double. 42 and 50 are the length-delimited strings in fields 5 and 6.
            case 16: {
              // Scalar reads overwrite, so if field 2 appears twice in the input, the later value
              // wins.
              this.ts = input.readUInt64();
              break;
            }
            case 24: {
              this.intParam = input.readInt64();
              break;
            }
            case 33: {
              this.doubleParam = input.readDouble();
              break;
            }
            case 42: {
              this.stringParam = input.readString();
              break;
            }
            case 50: {
              this.context = input.readString();
              break;
            }
            default: {
              if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      public static UserAnalytic parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new UserAnalytic(), data);
      }

      public static UserAnalytic parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        // Starts from a fresh event, so fields absent from the input stay at their defaults.
        return new UserAnalytic().mergeFrom(input);
      }
    }
    /**
     * Snapshot of a registration or login flow in eighteen fields: the screen shown, client and
     * build details, values entered so far, and several boolean flags.
     */
    public static final class RegistrationProgress extends com.google.protobuf.nano.MessageNano {

      private static volatile RegistrationProgress[] _emptyArray;
      public static RegistrationProgress[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RegistrationProgress[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Accepted codes for activeScreen, contiguous from 0 to 28. mergeFrom's switch names each
       * one, so a new screen needs an entry in both places.
       */
      public interface Screen {
        int NOT_SET = 0;
        int JOIN_OR_LOGIN = 1;
        int TABLET_LOGIN = 2;
        int TERMS_AND_CONDITIONS = 3;
        int T_AND_C_DETAILS = 4;
        int MAX_THE_FAX = 5;
        int NAMES = 6;
        int PROFESSION= 7;
        int EMAIL = 8;
        int EMAIL_CONFIRM = 9;
        int PHONE_INPUT = 10;
        int VERIFICATION_CODE = 11;
        int DUPLICATE_PHONE = 12;
        int NOTIFICATION = 13;
        int DEFINE_PIN_CODE = 14;
        int CONFIRM_PIN_CODE = 15;
        int SECURITY_KEY = 16;
        int SECURITY_KEY_INFO = 17;
        int SECURITY_KEY_QR = 18;
        int SECURITY_KEY_INVALID = 19;
        int COUNTRY_INPUT = 20;
        int SECURITY_KEY_LOST = 21;
        int UNKNOWN_PHONE = 22;
        int FORGOT_PASSWD = 23;
        int FLOW_COMPLETE = 24;
        int PASSWD_RESET = 25;
        int NOTIFICATION_POPUP = 26;
        int BACKUP_AND_RESTORE = 27;
        int HEADLINE = 28;
      }

      // message fields
      public String uuid;
      /**
       * Holds a Screen code; mergeFrom ignores numbers outside Screen.
       */
      public int activeScreen;
      public boolean isLoginFlow;
      /**
       * Accepted on read only from the fixed list of numbers in mergeFrom; no named constants for
       * it exist in this message.
       */
      public int clientType;
      /**
       * Written as an unsigned 32-bit varint, so a negative int is encoded by its unsigned bit
       * pattern in five bytes.
       */
      public int buildNumber;
      public String appVersion;
      public String osVersion;
      public String phoneModel;
      public String firstName;
      public String lastName;
      /**
       * Also written as an unsigned 32-bit varint, but unlike activeScreen and clientType it is
       * taken as read, with no filtering.
       */
      public int profession;
      public String email;
      public String phoneNumber;
      public String phoneCountry;
      public boolean hasVerificationCode;
      public boolean hasTabletLogin;
      public boolean inTraining;
      public String headline;

      public RegistrationProgress() {
        clear();
      }

      /**
       * Resets every field: strings to "", numbers to 0, flags to false. This keeps the non-null
       * precondition of the write path.
       */
      public RegistrationProgress clear() {
        uuid = "";
        activeScreen = 0;
        isLoginFlow = false;
        clientType = 0;
        buildNumber = 0;
        appVersion = "";
        osVersion = "";
        phoneModel = "";
        firstName = "";
        lastName = "";
        profession = 0;
        email = "";
        phoneNumber = "";
        phoneCountry = "";
        hasVerificationCode = false;
        hasTabletLogin = false;
        inTraining = false;
        headline = "";
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(
              com.google.protobuf.nano.CodedOutputByteBufferNano output)
              throws java.io.IOException {
        // Uses the same default-skipping rule as UserAnalytic. Empty strings, zero numbers and
        // false flags are not written, so a freshly cleared message produces no field bytes.
        if (!this.uuid.equals("")) {
          output.writeString(1, this.uuid);
        }
        if (this.activeScreen != 0) {
          output.writeInt32(2, this.activeScreen);
        }
        if (this.isLoginFlow != false) {
          output.writeBool(3, this.isLoginFlow);
        }
        if (this.clientType != 0) {
          output.writeInt32(4, this.clientType);
        }
        if (this.buildNumber != 0) {
          output.writeUInt32(5, this.buildNumber);
        }
        if (!this.appVersion.equals("")) {
          output.writeString(6, this.appVersion);
        }
        if (!this.osVersion.equals("")) {
          output.writeString(7, this.osVersion);
        }
        if (!this.phoneModel.equals("")) {
          output.writeString(8, this.phoneModel);
        }
        if (!this.firstName.equals("")) {
          output.writeString(9, this.firstName);
        }
        if (!this.lastName.equals("")) {
          output.writeString(10, this.lastName);
        }
        if (this.profession != 0) {
          output.writeUInt32(11, this.profession);
        }
        if (!this.email.equals("")) {
          output.writeString(12, this.email);
        }
        if (!this.phoneNumber.equals("")) {
          output.writeString(13, this.phoneNumber);
        }
        if (!this.phoneCountry.equals("")) {
          output.writeString(14, this.phoneCountry);
        }
        if (this.hasVerificationCode != false) {
          output.writeBool(15, this.hasVerificationCode);
        }
        if (this.hasTabletLogin != false) {
          output.writeBool(16, this.hasTabletLogin);
        }
        if (this.inTraining != false) {
          output.writeBool(17, this.inTraining);
        }
        if (!this.headline.equals("")) {
          output.writeString(18, this.headline);
        }
        super.writeTo(output);
      }

      @Override
      public int computeSerializedSize() {
        // Must mirror writeTo. For example, headline is field 18 with tag 146, which needs a
        // two-byte varint. A five-character ASCII headline therefore costs 2 tag bytes, 1 length
        // byte and 5 content bytes, 8 in all.
        int size = super.computeSerializedSize();
        if (!this.uuid.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.uuid);
        }
        if (this.activeScreen != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.activeScreen);
        }
        if (this.isLoginFlow != false) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.isLoginFlow);
        }
        if (this.clientType != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.clientType);
        }
        if (this.buildNumber != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(5, this.buildNumber);
        }
        if (!this.appVersion.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.appVersion);
        }
        if (!this.osVersion.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.osVersion);
        }
        if (!this.phoneModel.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, this.phoneModel);
        }
        if (!this.firstName.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, this.firstName);
        }
        if (!this.lastName.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(10, this.lastName);
        }
        if (this.profession != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(11, this.profession);
        }
        if (!this.email.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(12, this.email);
        }
        if (!this.phoneNumber.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(13, this.phoneNumber);
        }
        if (!this.phoneCountry.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(14, this.phoneCountry);
        }
        if (this.hasVerificationCode != false) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(15, this.hasVerificationCode);
        }
        if (this.hasTabletLogin != false) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(16, this.hasTabletLogin);
        }
        if (this.inTraining != false) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(17, this.inTraining);
        }
        if (!this.headline.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(18, this.headline);
        }
        return size;
      }

      @Override
      public RegistrationProgress mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 10 here is field 1, the uuid string. Tag numbers are local to each message, so
            // in UserAnalyticList the same 10 means a list entry.
            case 10: {
              this.uuid = input.readString();
              break;
            }
            case 16: {
              // Screen values 0 through 28 are kept. Anything else, such as 29 or a negative
              // number, is discarded and leaves activeScreen unchanged.
              int value = input.readInt32();
              switch (value) {
                case Screen.NOT_SET:
                case Screen.JOIN_OR_LOGIN:
                case Screen.TABLET_LOGIN:
                case Screen.TERMS_AND_CONDITIONS:
                case Screen.T_AND_C_DETAILS:
                case Screen.MAX_THE_FAX:
                case Screen.NAMES:
                case Screen.PROFESSION:
                case Screen.EMAIL:
                case Screen.EMAIL_CONFIRM:
                case Screen.PHONE_INPUT:
                case Screen.VERIFICATION_CODE:
                case Screen.DUPLICATE_PHONE:
                case Screen.NOTIFICATION:
                case Screen.DEFINE_PIN_CODE:
                case Screen.CONFIRM_PIN_CODE:
                case Screen.SECURITY_KEY:
                case Screen.SECURITY_KEY_INFO:
                case Screen.SECURITY_KEY_QR:
                case Screen.SECURITY_KEY_INVALID:
                case Screen.COUNTRY_INPUT:
                case Screen.SECURITY_KEY_LOST:
                case Screen.UNKNOWN_PHONE:
                case Screen.FORGOT_PASSWD:
                case Screen.FLOW_COMPLETE:
                case Screen.PASSWD_RESET:
                case Screen.NOTIFICATION_POPUP:
                case Screen.BACKUP_AND_RESTORE:
                case Screen.HEADLINE:
                  this.activeScreen = value;
                  break;
              }
              break;
            }
            case 24: {
              this.isLoginFlow = input.readBool();
              break;
            }
            case 32: {
              // The accepted set is 0 to 5, 16, 20, 21, 30 and 32 to 38. A value such as 6 or 17
              // is read and discarded, leaving clientType as it was.
              int value = input.readInt32();
              switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 16:
                case 30:
                case 20:
                case 21:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                  this.clientType = value;
                  break;
              }
              break;
            }
            case 40: {
              // Read as an unsigned 32-bit varint into an int, so values above Integer.MAX_VALUE
              // appear negative.
              this.buildNumber = input.readUInt32();
              break;
            }
            case 50: {
              this.appVersion = input.readString();
              break;
            }
            case 58: {
              this.osVersion = input.readString();
              break;
            }
            case 66: {
              this.phoneModel = input.readString();
              break;
            }
            case 74: {
              this.firstName = input.readString();
              break;
            }
            case 82: {
              this.lastName = input.readString();
              break;
            }
            case 88: {
              this.profession = input.readUInt32();
              break;
            }
            case 98: {
              this.email = input.readString();
              break;
            }
            case 106: {
              this.phoneNumber = input.readString();
              break;
            }
            case 114: {
              this.phoneCountry = input.readString();
              break;
            }
            case 120: {
              this.hasVerificationCode = input.readBool();
              break;
            }
            // Tags 120, 128 and 136 are fields 15 to 17 as varints. From field 16 on, the tag
            // exceeds 127 and takes two bytes on the wire.
            case 128: {
              this.hasTabletLogin = input.readBool();
              break;
            }
            case 136: {
              this.inTraining = input.readBool();
              break;
            }
            // 146 is 18 << 3 | 2, the length-delimited headline string.
            case 146: {
              this.headline = input.readString();
              break;
            }
            default: {
              // An end-group tag makes parseUnknownField return false and ends the message. Any
              // other unknown field is skipped.
              if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      public static RegistrationProgress parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RegistrationProgress(), data);
      }

      public static RegistrationProgress parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
              throws java.io.IOException {
        // Starts from a fresh instance, so only fields present in the input differ from their
        // defaults.
        return new RegistrationProgress().mergeFrom(input);
      }
    }

  }
}
