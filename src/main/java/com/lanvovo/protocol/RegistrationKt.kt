/*
 * Supplies Kotlin builder-block functions for the registration protocol buffer messages and the
 * Dsl receiver classes those blocks run against. Each top-level function takes a fresh message
 * builder, wraps it in the matching Dsl through `_create`, runs the caller's block so that its
 * property assignments write into that builder, and then calls `_build` to produce the message.
 * Each Dsl holds one builder and is the only path to it. Property getters and setters forward to
 * the builder, clear methods reset a field to its default, and has methods report presence for
 * message-typed fields. The block must finish before `_build` runs, and only the built message is
 * returned to the caller.
 */
package com.lanvovo.protocol

public object RegistrationKt {
  @kotlin.jvm.JvmName("-initializeupdateKeyRequest")
  public inline fun updateKeyRequest(block: com.lanvovo.protocol.RegistrationKt.UpdateKeyRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.UpdateKeyRequest =
    com.lanvovo.protocol.RegistrationKt.UpdateKeyRequestKt.Dsl._create(com.lanvovo.protocol.Protos.Registration.UpdateKeyRequest.newBuilder()).apply { block() }._build()
  /**
   * Same three steps as the function above, applied to Request: wrap a new builder, run the block,
   * build. For example, `request { firstName = "A"; tablet = true }` yields a Request where
   * `getFirstName()` is "A" and `getTablet()` is true. Every untouched field reads back as its
   * default.
   */
  @kotlin.jvm.JvmName("-initializerequest")
  public inline fun request(block: com.lanvovo.protocol.RegistrationKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.Request =
    com.lanvovo.protocol.RegistrationKt.RequestKt.Dsl._create(com.lanvovo.protocol.Protos.Registration.Request.newBuilder()).apply { block() }._build()
  /**
   * Builds a Response. A block that assigns nothing still returns a valid message with `userId`,
   * `keyVersion` and `servicedeskId` all at their defaults.
   */
  @kotlin.jvm.JvmName("-initializeresponse")
  public inline fun response(block: com.lanvovo.protocol.RegistrationKt.ResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.Response =
    com.lanvovo.protocol.RegistrationKt.ResponseKt.Dsl._create(com.lanvovo.protocol.Protos.Registration.Response.newBuilder()).apply { block() }._build()
  /**
   * Builds a VerificationCodeResponse from the block's assignments. Each call starts from a new
   * builder, so nothing carries over between calls.
   */
  @kotlin.jvm.JvmName("-initializeverificationCodeResponse")
  public inline fun verificationCodeResponse(block: com.lanvovo.protocol.RegistrationKt.VerificationCodeResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.VerificationCodeResponse =
    com.lanvovo.protocol.RegistrationKt.VerificationCodeResponseKt.Dsl._create(com.lanvovo.protocol.Protos.Registration.VerificationCodeResponse.newBuilder()).apply { block() }._build()
  /**
   * Builds an UpdateRequest, whose Dsl exposes only the `email` field.
   */
  @kotlin.jvm.JvmName("-initializeupdateRequest")
  public inline fun updateRequest(block: com.lanvovo.protocol.RegistrationKt.UpdateRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.UpdateRequest =
    com.lanvovo.protocol.RegistrationKt.UpdateRequestKt.Dsl._create(com.lanvovo.protocol.Protos.Registration.UpdateRequest.newBuilder()).apply { block() }._build()
  /**
   * Builds a VerificationCodeRequest. The `type` and `clientType` enums can be set either by
   * constant or by raw number through their `*Value` properties.
   */
  @kotlin.jvm.JvmName("-initializeverificationCodeRequest")
  public inline fun verificationCodeRequest(block: com.lanvovo.protocol.RegistrationKt.VerificationCodeRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.VerificationCodeRequest =
    com.lanvovo.protocol.RegistrationKt.VerificationCodeRequestKt.Dsl._create(com.lanvovo.protocol.Protos.Registration.VerificationCodeRequest.newBuilder()).apply { block() }._build()

  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.Registration.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.Registration.Builder): Dsl = Dsl(builder)
    }

    // Returns an immutable message. Later changes to `_builder` do not alter a message already
    // returned.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.Registration = _builder.build()
  }

  /**
   * Holds the DSL for UpdateKeyRequest. It carries two public keys as raw bytes, an optional
   * private key message, and client descriptors such as type, build number and version strings.
   */
  public object UpdateKeyRequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.Registration.UpdateKeyRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal
        fun _create(builder: com.lanvovo.protocol.Protos.Registration.UpdateKeyRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.Registration.UpdateKeyRequest = _builder.build()

      /**
       * The getter reads the builder's current bytes and the setter replaces them. ByteString is
       * immutable, so the caller cannot change the stored bytes after assigning them. The Kotlin
       * non-null type keeps null out for Kotlin callers.
       */
      public var publicBoxKey: com.google.protobuf.ByteString
        @JvmName("getPublicBoxKey")
        get() = _builder.getPublicBoxKey()
        @JvmName("setPublicBoxKey")
        set(value) {
          _builder.setPublicBoxKey(value)
        }
      /**
       * Returns the field to its default, so a following read gets the default rather than the
       * bytes set before.
       */
      public fun clearPublicBoxKey() {
        _builder.clearPublicBoxKey()
      }

      /**
       * Forwards to the builder the same way `publicBoxKey` does, but for the second key field.
       * The two fields are independent, and setting one leaves the other unchanged.
       */
      public var publicSignKey: com.google.protobuf.ByteString
        @JvmName("getPublicSignKey")
        get() = _builder.getPublicSignKey()
        @JvmName("setPublicSignKey")
        set(value) {
          _builder.setPublicSignKey(value)
        }
      public fun clearPublicSignKey() {
        _builder.clearPublicSignKey()
      }

      /**
       * This is a message-typed field. Reading it when unset returns the type's default instance,
       * not null. Use `hasPrivateKey` to tell an unset field from one holding an empty instance.
       */
      public var privateKey: com.lanvovo.protocol.Protos.KeyRing.PrivateKey
        @JvmName("getPrivateKey")
        get() = _builder.getPrivateKey()
        @JvmName("setPrivateKey")
        set(value) {
          _builder.setPrivateKey(value)
        }
      public fun clearPrivateKey() {
        _builder.clearPrivateKey()
      }
      /**
       * @return Whether the privateKey field is set.
       */
      public fun hasPrivateKey(): kotlin.Boolean {
        return _builder.hasPrivateKey()
      }

      /**
       * Enum view of the client type. If the stored number matches no constant, the getter returns
       * the protobuf `UNRECOGNIZED` entry. For example, after `clientTypeValue = 99` with no
       * constant numbered 99, this reads `UNRECOGNIZED` while `clientTypeValue` still reads 99.
       */
      public var clientType: com.lanvovo.protocol.Protos.ClientType
        @JvmName("getClientType")
        get() = _builder.getClientType()
        @JvmName("setClientType")
        set(value) {
          _builder.setClientType(value)
        }
      /**
       * Raw-number view of the same field as `clientType`, so writing either view changes what the
       * other reads. It passes through numbers that have no enum constant, which the enum view
       * cannot express.
       */
      public var clientTypeValue: kotlin.Int
        @JvmName("getClientTypeValue")
        get() = _builder.getClientTypeValue()
        @JvmName("setClientTypeValue")
        set(value) {
          _builder.setClientTypeValue(value)
        }
      /**
       * Resets the single underlying field, so both `clientType` and `clientTypeValue` return to
       * the default.
       */
      public fun clearClientType() {
        _builder.clearClientType()
      }

      /**
       * Holds a 32-bit signed Kotlin Int. No range check is made here before the value is stored.
       */
      public var buildNumber: kotlin.Int
        @JvmName("getBuildNumber")
        get() = _builder.getBuildNumber()
        @JvmName("setBuildNumber")
        set(value) {
          _builder.setBuildNumber(value)
        }
      public fun clearBuildNumber() {
        _builder.clearBuildNumber()
      }

      /**
       * The value is stored as given, with no format check on the version text.
       */
      public var appVersion: kotlin.String
        @JvmName("getAppVersion")
        get() = _builder.getAppVersion()
        @JvmName("setAppVersion")
        set(value) {
          _builder.setAppVersion(value)
        }
      public fun clearAppVersion() {
        _builder.clearAppVersion()
      }

      public var osVersion: kotlin.String
        @JvmName("getOsVersion")
        get() = _builder.getOsVersion()
        @JvmName("setOsVersion")
        set(value) {
          _builder.setOsVersion(value)
        }
      public fun clearOsVersion() {
        _builder.clearOsVersion()
      }

      /**
       * Like the other string fields, reading it when unset returns the default rather than null.
       */
      public var phoneModel: kotlin.String
        @JvmName("getPhoneModel")
        get() = _builder.getPhoneModel()
        @JvmName("setPhoneModel")
        set(value) {
          _builder.setPhoneModel(value)
        }
      public fun clearPhoneModel() {
        _builder.clearPhoneModel()
      }
    }
  }

  /**
   * Holds the DSL for Request. It has the key and client fields of UpdateKeyRequest, plus tokens,
   * profile text, flags, `adjustParams` and an accepted-terms identifier.
   */
  public object RequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.Registration.Request.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal
        fun _create(builder: com.lanvovo.protocol.Protos.Registration.Request.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.Registration.Request = _builder.build()

      public var publicBoxKey: com.google.protobuf.ByteString
        @JvmName("getPublicBoxKey")
        get() = _builder.getPublicBoxKey()
        @JvmName("setPublicBoxKey")
        set(value) {
          _builder.setPublicBoxKey(value)
        }
      public fun clearPublicBoxKey() {
        _builder.clearPublicBoxKey()
      }

      public var publicSignKey: com.google.protobuf.ByteString
        @JvmName("getPublicSignKey")
        get() = _builder.getPublicSignKey()
        @JvmName("setPublicSignKey")
        set(value) {
          _builder.setPublicSignKey(value)
        }
      public fun clearPublicSignKey() {
        _builder.clearPublicSignKey()
      }

      /**
       * The token string is forwarded to the builder unchanged, with no parsing or validation in
       * this class.
       */
      public var registrationToken: kotlin.String
        @JvmName("getRegistrationToken")
        get() = _builder.getRegistrationToken()
        @JvmName("setRegistrationToken")
        set(value) {
          _builder.setRegistrationToken(value)
        }
      public fun clearRegistrationToken() {
        _builder.clearRegistrationToken()
      }

      public var clientType: com.lanvovo.protocol.Protos.ClientType
        @JvmName("getClientType")
        get() = _builder.getClientType()
        @JvmName("setClientType")
        set(value) {
          _builder.setClientType(value)
        }
      public var clientTypeValue: kotlin.Int
        @JvmName("getClientTypeValue")
        get() = _builder.getClientTypeValue()
        @JvmName("setClientTypeValue")
        set(value) {
          _builder.setClientTypeValue(value)
        }
      public fun clearClientType() {
        _builder.clearClientType()
      }

      public var buildNumber: kotlin.Int
        @JvmName("getBuildNumber")
        get() = _builder.getBuildNumber()
        @JvmName("setBuildNumber")
        set(value) {
          _builder.setBuildNumber(value)
        }
      public fun clearBuildNumber() {
        _builder.clearBuildNumber()
      }

      public var appVersion: kotlin.String
        @JvmName("getAppVersion")
        get() = _builder.getAppVersion()
        @JvmName("setAppVersion")
        set(value) {
          _builder.setAppVersion(value)
        }
      public fun clearAppVersion() {
        _builder.clearAppVersion()
      }

      public var osVersion: kotlin.String
        @JvmName("getOsVersion")
        get() = _builder.getOsVersion()
        @JvmName("setOsVersion")
        set(value) {
          _builder.setOsVersion(value)
        }
      public fun clearOsVersion() {
        _builder.clearOsVersion()
      }

      public var phoneModel: kotlin.String
        @JvmName("getPhoneModel")
        get() = _builder.getPhoneModel()
        @JvmName("setPhoneModel")
        set(value) {
          _builder.setPhoneModel(value)
        }
      public fun clearPhoneModel() {
        _builder.clearPhoneModel()
      }

      /**
       * The name fields `firstName` and `lastName` are separate. Setting one never touches the
       * other.
       */
      public var firstName: kotlin.String
        @JvmName("getFirstName")
        get() = _builder.getFirstName()
        @JvmName("setFirstName")
        set(value) {
          _builder.setFirstName(value)
        }
      public fun clearFirstName() {
        _builder.clearFirstName()
      }

      public var lastName: kotlin.String
        @JvmName("getLastName")
        get() = _builder.getLastName()
        @JvmName("setLastName")
        set(value) {
          _builder.setLastName(value)
        }
      public fun clearLastName() {
        _builder.clearLastName()
      }

      /**
       * Stored as plain text. No address syntax is checked here.
       */
      public var email: kotlin.String
        @JvmName("getEmail")
        get() = _builder.getEmail()
        @JvmName("setEmail")
        set(value) {
          _builder.setEmail(value)
        }
      public fun clearEmail() {
        _builder.clearEmail()
      }

      /**
       * A plain Int, not an enum, so there is no `*Value` twin and no `UNRECOGNIZED` mapping. Any
       * number is stored as given.
       */
      public var profession: kotlin.Int
        @JvmName("getProfession")
        get() = _builder.getProfession()
        @JvmName("setProfession")
        set(value) {
          _builder.setProfession(value)
        }
      public fun clearProfession() {
        _builder.clearProfession()
      }

      /**
       * Same presence rules as in UpdateKeyRequest: reading it when unset gives the default
       * instance, and `hasPrivateKey` reports whether it was set.
       */
      public var privateKey: com.lanvovo.protocol.Protos.KeyRing.PrivateKey
        @JvmName("getPrivateKey")
        get() = _builder.getPrivateKey()
        @JvmName("setPrivateKey")
        set(value) {
          _builder.setPrivateKey(value)
        }
      public fun clearPrivateKey() {
        _builder.clearPrivateKey()
      }
      /**
       * @return Whether the privateKey field is set.
       */
      public fun hasPrivateKey(): kotlin.Boolean {
        return _builder.hasPrivateKey()
      }

      /**
       * Another token string, stored without interpretation. `clearUpAuthToken` returns it to the
       * default.
       */
      public var upAuthToken: kotlin.String
        @JvmName("getUpAuthToken")
        get() = _builder.getUpAuthToken()
        @JvmName("setUpAuthToken")
        set(value) {
          _builder.setUpAuthToken(value)
        }
      public fun clearUpAuthToken() {
        _builder.clearUpAuthToken()
      }

      /**
       * A Boolean scalar with no has method, so a read cannot tell an unset field from an explicit
       * false.
       */
      public var tablet: kotlin.Boolean
        @JvmName("getTablet")
        get() = _builder.getTablet()
        @JvmName("setTablet")
        set(value) {
          _builder.setTablet(value)
        }
      public fun clearTablet() {
        _builder.clearTablet()
      }

      /**
       * The identifier is kept as a String and is not parsed here. Malformed text is stored as
       * given.
       */
      public var registrationUuid: kotlin.String
        @JvmName("getRegistrationUuid")
        get() = _builder.getRegistrationUuid()
        @JvmName("setRegistrationUuid")
        set(value) {
          _builder.setRegistrationUuid(value)
        }
      public fun clearRegistrationUuid() {
        _builder.clearRegistrationUuid()
      }

      public var headline: kotlin.String
        @JvmName("getHeadline")
        get() = _builder.getHeadline()
        @JvmName("setHeadline")
        set(value) {
          _builder.setHeadline(value)
        }
      public fun clearHeadline() {
        _builder.clearHeadline()
      }

      /**
       * Like `tablet`, this flag reads as its default when never assigned. Clearing it is the same
       * as resetting it.
       */
      public var inTraining: kotlin.Boolean
        @JvmName("getInTraining")
        get() = _builder.getInTraining()
        @JvmName("setInTraining")
        set(value) {
          _builder.setInTraining(value)
        }
      public fun clearInTraining() {
        _builder.clearInTraining()
      }

      /**
       * A message-typed field. The getter returns the default instance when unset, and
       * `hasAdjustParams` separates that case from a deliberately set empty instance.
       */
      public var adjustParams: com.lanvovo.protocol.Protos.AdjustParams
        @JvmName("getAdjustParams")
        get() = _builder.getAdjustParams()
        @JvmName("setAdjustParams")
        set(value) {
          _builder.setAdjustParams(value)
        }
      public fun clearAdjustParams() {
        _builder.clearAdjustParams()
      }
      /**
       * @return Whether the adjustParams field is set.
       */
      public fun hasAdjustParams(): kotlin.Boolean {
        return _builder.hasAdjustParams()
      }

      /**
       * The identifier string is forwarded unchanged, and `clearAcceptedTermsId` resets it.
       */
      public var acceptedTermsId: kotlin.String
        @JvmName("getAcceptedTermsId")
        get() = _builder.getAcceptedTermsId()
        @JvmName("setAcceptedTermsId")
        set(value) {
          _builder.setAcceptedTermsId(value)
        }
      public fun clearAcceptedTermsId() {
        _builder.clearAcceptedTermsId()
      }
    }
  }

  /**
   * Holds the DSL for Response. It has three 64-bit Long fields and nothing else.
   */
  public object ResponseKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.Registration.Response.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal
        fun _create(builder: com.lanvovo.protocol.Protos.Registration.Response.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.Registration.Response = _builder.build()

      /**
       * Kotlin Long is 64-bit signed, so the full range passes through to the builder unchanged.
       */
      public var userId: kotlin.Long
        @JvmName("getUserId")
        get() = _builder.getUserId()
        @JvmName("setUserId")
        set(value) {
          _builder.setUserId(value)
        }
      public fun clearUserId() {
        _builder.clearUserId()
      }

      /**
       * Independent of `userId`. Setting one Long field leaves the other two as they were.
       */
      public var keyVersion: kotlin.Long
        @JvmName("getKeyVersion")
        get() = _builder.getKeyVersion()
        @JvmName("setKeyVersion")
        set(value) {
          _builder.setKeyVersion(value)
        }
      public fun clearKeyVersion() {
        _builder.clearKeyVersion()
      }

      public var servicedeskId: kotlin.Long
        @JvmName("getServicedeskId")
        get() = _builder.getServicedeskId()
        @JvmName("setServicedeskId")
        set(value) {
          _builder.setServicedeskId(value)
        }
      public fun clearServicedeskId() {
        _builder.clearServicedeskId()
      }
    }
  }

  /**
   * Holds the DSL for UpdateRequest. Its only field is `email`, so a block can set or clear
   * nothing else.
   */
  public object UpdateRequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.Registration.UpdateRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal
        fun _create(builder: com.lanvovo.protocol.Protos.Registration.UpdateRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.Registration.UpdateRequest = _builder.build()

      /**
       * Forwards to the builder's email field, with no format check made here.
       */
      public var email: kotlin.String
        @JvmName("getEmail")
        get() = _builder.getEmail()
        @JvmName("setEmail")
        set(value) {
          _builder.setEmail(value)
        }
      public fun clearEmail() {
        _builder.clearEmail()
      }
    }
  }

  /**
   * Holds the DSL for VerificationCodeRequest. It has a nested `Type` enum with its number twin, a
   * phone number, client descriptors and a captcha response token.
   */
  public object VerificationCodeRequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.Registration.VerificationCodeRequest.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal
        fun _create(builder: com.lanvovo.protocol.Protos.Registration.VerificationCodeRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.Registration.VerificationCodeRequest = _builder.build()

      /**
       * Enum view of the request type. Numbers with no matching `Type` constant read as
       * `UNRECOGNIZED`, while `typeValue` keeps the raw number.
       */
      public var type: com.lanvovo.protocol.Protos.Registration.VerificationCodeRequest.Type
        @JvmName("getType")
        get() = _builder.getType()
        @JvmName("setType")
        set(value) {
          _builder.setType(value)
        }
      /**
       * Writes the same field as `type`. For example, setting `typeValue` to a number that some
       * constant carries makes `type` read that constant.
       */
      public var typeValue: kotlin.Int
        @JvmName("getTypeValue")
        get() = _builder.getTypeValue()
        @JvmName("setTypeValue")
        set(value) {
          _builder.setTypeValue(value)
        }
      public fun clearType() {
        _builder.clearType()
      }

      /**
       * The number is stored as the exact text given, with no normalization or validation in this
       * class.
       */
      public var phoneNumber: kotlin.String
        @JvmName("getPhoneNumber")
        get() = _builder.getPhoneNumber()
        @JvmName("setPhoneNumber")
        set(value) {
          _builder.setPhoneNumber(value)
        }
      public fun clearPhoneNumber() {
        _builder.clearPhoneNumber()
      }

      /**
       * Works like the `clientType` pair in the other Dsl classes: one stored number behind both
       * an enum view and an Int view.
       */
      public var clientType: com.lanvovo.protocol.Protos.ClientType
        @JvmName("getClientType")
        get() = _builder.getClientType()
        @JvmName("setClientType")
        set(value) {
          _builder.setClientType(value)
        }
      public var clientTypeValue: kotlin.Int
        @JvmName("getClientTypeValue")
        get() = _builder.getClientTypeValue()
        @JvmName("setClientTypeValue")
        set(value) {
          _builder.setClientTypeValue(value)
        }
      public fun clearClientType() {
        _builder.clearClientType()
      }

      public var buildNumber: kotlin.Int
        @JvmName("getBuildNumber")
        get() = _builder.getBuildNumber()
        @JvmName("setBuildNumber")
        set(value) {
          _builder.setBuildNumber(value)
        }
      public fun clearBuildNumber() {
        _builder.clearBuildNumber()
      }

      /**
       * Kept as an opaque String here. The builder receives it unchanged.
       */
      public var registrationUuid: kotlin.String
        @JvmName("getRegistrationUuid")
        get() = _builder.getRegistrationUuid()
        @JvmName("setRegistrationUuid")
        set(value) {
          _builder.setRegistrationUuid(value)
        }
      public fun clearRegistrationUuid() {
        _builder.clearRegistrationUuid()
      }

      /**
       * The token is forwarded unchanged, and clearing it restores the default.
       */
      public var captchaResponseToken: kotlin.String
        @JvmName("getCaptchaResponseToken")
        get() = _builder.getCaptchaResponseToken()
        @JvmName("setCaptchaResponseToken")
        set(value) {
          _builder.setCaptchaResponseToken(value)
        }
      public fun clearCaptchaResponseToken() {
        _builder.clearCaptchaResponseToken()
      }
    }
  }

  /**
   * Holds the DSL for VerificationCodeResponse. It has an Int checksum, two Boolean flags, a
   * captcha key string and a Long `r`, each backed by the same builder.
   */
  public object VerificationCodeResponseKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.Registration.VerificationCodeResponse.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal
        fun _create(builder: com.lanvovo.protocol.Protos.Registration.VerificationCodeResponse.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.Registration.VerificationCodeResponse = _builder.build()

      /**
       * A 32-bit signed Int stored as given. This class computes no checksum and checks none.
       */
      public var checksum: kotlin.Int
        @JvmName("getChecksum")
        get() = _builder.getChecksum()
        @JvmName("setChecksum")
        set(value) {
          _builder.setChecksum(value)
        }
      public fun clearChecksum() {
        _builder.clearChecksum()
      }

      /**
       * A Boolean with no has method, so an unset field reads the same as false.
       */
      public var allowIvr: kotlin.Boolean
        @JvmName("getAllowIvr")
        get() = _builder.getAllowIvr()
        @JvmName("setAllowIvr")
        set(value) {
          _builder.setAllowIvr(value)
        }
      public fun clearAllowIvr() {
        _builder.clearAllowIvr()
      }

      /**
       * Set and cleared independently of `allowIvr`, although both are Boolean flags on the same
       * builder.
       */
      public var requireCaptcha: kotlin.Boolean
        @JvmName("getRequireCaptcha")
        get() = _builder.getRequireCaptcha()
        @JvmName("setRequireCaptcha")
        set(value) {
          _builder.setRequireCaptcha(value)
        }
      public fun clearRequireCaptcha() {
        _builder.clearRequireCaptcha()
      }

      /**
       * Passed through to the builder as given. The getter returns the default string when the
       * field is unset.
       */
      public var captchaApikey: kotlin.String
        @JvmName("getCaptchaApikey")
        get() = _builder.getCaptchaApikey()
        @JvmName("setCaptchaApikey")
        set(value) {
          _builder.setCaptchaApikey(value)
        }
      public fun clearCaptchaApikey() {
        _builder.clearCaptchaApikey()
      }

      /**
       * Forwards to the builder's `getR` and `setR` as a 64-bit Long, and `clearR` resets it to
       * the default.
       */
      public var r: kotlin.Long
        @JvmName("getR")
        get() = _builder.getR()
        @JvmName("setR")
        set(value) {
          _builder.setR(value)
        }
      public fun clearR() {
        _builder.clearR()
      }
    }
  }
}
