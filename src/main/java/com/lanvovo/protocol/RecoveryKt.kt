/*
 * Provides Kotlin builder blocks for the request and response messages nested in Protos.Recovery.
 * Each public initializer function creates a fresh protobuf builder and wraps it in the matching
 * Dsl class. It then runs the caller's block against that wrapper and returns the built message.
 * Every property setter, getter and clear call goes straight to the wrapped builder, so the Dsl
 * holds no state of its own. Call order inside a block therefore only matters when the same field
 * is written twice: the last write wins.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Groups one Dsl wrapper and one initializer function per nested Recovery message, so that callers
 * can write recoverRequestV2 { ... } instead of using builders by hand.
 */
object RecoveryKt {
  /**
   * Wraps a builder for the outer Recovery message. It exposes no fields, only the create and
   * build hooks.
   */
  @ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Protos.Recovery.Builder
  ) {
    /**
     * The factory is internal but marked PublishedApi because public inline functions may only
     * reference public or PublishedApi members. JvmSynthetic hides it from Java callers.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Protos.Recovery.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns the message built from the wrapped builder's current contents. If the Dsl is written
     * to after this call, the changes land in the builder, not in the message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Protos.Recovery = _builder.build()
  }

  /**
   * Builds a RecoveryResponseV2. For example, recoveryResponseV2 { userId = 5 } creates a new
   * builder, sets userId to 5 through the Dsl, and returns a message whose other fields keep their
   * defaults. Because the function is inline, the block runs without a lambda object.
   */
  @kotlin.jvm.JvmName("_initializerecoveryResponseV2")
  inline fun recoveryResponseV2(block: RecoveryResponseV2Kt.Dsl.() -> Unit): Protos.Recovery.RecoveryResponseV2 =
    RecoveryResponseV2Kt.Dsl._create(Protos.Recovery.RecoveryResponseV2.newBuilder()).apply { block() }._build()

  object RecoveryResponseV2Kt {
    @ProtoDslMarker
    class Dsl private constructor(
      private val _builder: Protos.Recovery.RecoveryResponseV2.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Recovery.RecoveryResponseV2.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Recovery.RecoveryResponseV2 = _builder.build()

      /**
       * Reading an unset scalar field returns its default, which is 0 here. A value explicitly set
       * to 0 cannot be told apart from an unset one.
       */
      var userId: kotlin.Long
        @JvmName("getUserId")
        get() = _builder.userId
        @JvmName("setUserId")
        set(value) {
          _builder.userId = value
        }
      /**
       * Resets userId to its default, 0, in the wrapped builder.
       */
      fun clearUserId() {
        _builder.clearUserId()
      }

      var keyVersion: kotlin.Long
        @JvmName("getKeyVersion")
        get() = _builder.keyVersion
        @JvmName("setKeyVersion")
        set(value) {
          _builder.keyVersion = value
        }
      fun clearKeyVersion() {
        _builder.clearKeyVersion()
      }

      var servicedeskId: kotlin.Long
        @JvmName("getServicedeskId")
        get() = _builder.servicedeskId
        @JvmName("setServicedeskId")
        set(value) {
          _builder.servicedeskId = value
        }
      fun clearServicedeskId() {
        _builder.clearServicedeskId()
      }

      /**
       * Holds opaque bytes as a ByteString. When unset, it reads back as ByteString.EMPTY.
       */
      var encryptedKeyBundle: com.google.protobuf.ByteString
        @JvmName("getEncryptedKeyBundle")
        get() = _builder.encryptedKeyBundle
        @JvmName("setEncryptedKeyBundle")
        set(value) {
          _builder.encryptedKeyBundle = value
        }
      fun clearEncryptedKeyBundle() {
        _builder.clearEncryptedKeyBundle()
      }
    }
  }

  /**
   * Builds a KeyBundleV2 in the same way as recoveryResponseV2, through a fresh builder wrapped by
   * KeyBundleV2Kt.Dsl.
   */
  @kotlin.jvm.JvmName("_initializekeyBundleV2")
  inline fun keyBundleV2(block: KeyBundleV2Kt.Dsl.() -> Unit): Protos.Recovery.KeyBundleV2 =
    KeyBundleV2Kt.Dsl._create(Protos.Recovery.KeyBundleV2.newBuilder()).apply { block() }._build()

  object KeyBundleV2Kt {
    @ProtoDslMarker
    class Dsl private constructor(
      private val _builder: Protos.Recovery.KeyBundleV2.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Recovery.KeyBundleV2.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Recovery.KeyBundleV2 = _builder.build()

      /**
       * Raw key bytes stored as-is. The Dsl performs no length or format check.
       */
      var privateBoxKey: com.google.protobuf.ByteString
        @JvmName("getPrivateBoxKey")
        get() = _builder.privateBoxKey
        @JvmName("setPrivateBoxKey")
        set(value) {
          _builder.privateBoxKey = value
        }
      fun clearPrivateBoxKey() {
        _builder.clearPrivateBoxKey()
      }

      var cloudKey: com.google.protobuf.ByteString
        @JvmName("getCloudKey")
        get() = _builder.cloudKey
        @JvmName("setCloudKey")
        set(value) {
          _builder.cloudKey = value
        }
      fun clearCloudKey() {
        _builder.clearCloudKey()
      }
    }
  }

  /**
   * Builds a RecoverRequestV2. Fields the block leaves untouched stay at their defaults: empty
   * strings, 0, false, or an unset nested message.
   */
  @kotlin.jvm.JvmName("_initializerecoverRequestV2")
  inline fun recoverRequestV2(block: RecoverRequestV2Kt.Dsl.() -> Unit): Protos.Recovery.RecoverRequestV2 =
    RecoverRequestV2Kt.Dsl._create(Protos.Recovery.RecoverRequestV2.newBuilder()).apply { block() }._build()

  object RecoverRequestV2Kt {
    @ProtoDslMarker
    class Dsl private constructor(
      private val _builder: Protos.Recovery.RecoverRequestV2.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Recovery.RecoverRequestV2.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Recovery.RecoverRequestV2 = _builder.build()

      var publicSignKey: com.google.protobuf.ByteString
        @JvmName("getPublicSignKey")
        get() = _builder.publicSignKey
        @JvmName("setPublicSignKey")
        set(value) {
          _builder.publicSignKey = value
        }
      fun clearPublicSignKey() {
        _builder.clearPublicSignKey()
      }

      var registrationToken: kotlin.String
        @JvmName("getRegistrationToken")
        get() = _builder.registrationToken
        @JvmName("setRegistrationToken")
        set(value) {
          _builder.registrationToken = value
        }
      fun clearRegistrationToken() {
        _builder.clearRegistrationToken()
      }

      var securityKeySha256: kotlin.String
        @JvmName("getSecurityKeySha256")
        get() = _builder.securityKeySha256
        @JvmName("setSecurityKeySha256")
        set(value) {
          _builder.securityKeySha256 = value
        }
      fun clearSecurityKeySha256() {
        _builder.clearSecurityKeySha256()
      }

      /**
       * This property and clientTypeValue are two views of one stored enum field. Reading
       * clientType when the stored number has no matching constant yields UNRECOGNIZED, and
       * assigning UNRECOGNIZED makes the protobuf builder throw IllegalArgumentException.
       */
      var clientType: com.lanvovo.protocol.Protos.ClientType
        @JvmName("getClientType")
        get() = _builder.clientType
        @JvmName("setClientType")
        set(value) {
          _builder.clientType = value
        }

      /**
       * Writes the raw enum number directly, so numbers without a constant in Protos.ClientType
       * are accepted. For example, if the stored number has no matching constant, clientTypeValue
       * returns that number while clientType reads UNRECOGNIZED.
       */
      var clientTypeValue: kotlin.Int
        @JvmName("getClientTypeValue")
        get() = _builder.clientTypeValue
        @JvmName("setClientTypeValue")
        set(value) {
          _builder.clientTypeValue = value
        }
      /**
       * A single clear call covers both clientType and clientTypeValue because they share storage.
       * The value returns to enum number 0.
       */
      fun clearClientType() {
        _builder.clearClientType()
      }

      /**
       * A plain Int with no range check, so negative values are stored unchanged.
       */
      var buildNumber: kotlin.Int
        @JvmName("getBuildNumber")
        get() = _builder.buildNumber
        @JvmName("setBuildNumber")
        set(value) {
          _builder.buildNumber = value
        }
      fun clearBuildNumber() {
        _builder.clearBuildNumber()
      }

      var appVersion: kotlin.String
        @JvmName("getAppVersion")
        get() = _builder.appVersion
        @JvmName("setAppVersion")
        set(value) {
          _builder.appVersion = value
        }
      fun clearAppVersion() {
        _builder.clearAppVersion()
      }

      var osVersion: kotlin.String
        @JvmName("getOsVersion")
        get() = _builder.osVersion
        @JvmName("setOsVersion")
        set(value) {
          _builder.osVersion = value
        }
      fun clearOsVersion() {
        _builder.clearOsVersion()
      }

      var phoneModel: kotlin.String
        @JvmName("getPhoneModel")
        get() = _builder.phoneModel
        @JvmName("setPhoneModel")
        set(value) {
          _builder.phoneModel = value
        }
      fun clearPhoneModel() {
        _builder.clearPhoneModel()
      }

      var upAuthToken: kotlin.String
        @JvmName("getUpAuthToken")
        get() = _builder.upAuthToken
        @JvmName("setUpAuthToken")
        set(value) {
          _builder.upAuthToken = value
        }
      fun clearUpAuthToken() {
        _builder.clearUpAuthToken()
      }

      /**
       * Defaults to false when unset.
       */
      var tablet: kotlin.Boolean
        @JvmName("getTablet")
        get() = _builder.tablet
        @JvmName("setTablet")
        set(value) {
          _builder.tablet = value
        }
      fun clearTablet() {
        _builder.clearTablet()
      }

      var registrationUuid: kotlin.String
        @JvmName("getRegistrationUuid")
        get() = _builder.registrationUuid
        @JvmName("setRegistrationUuid")
        set(value) {
          _builder.registrationUuid = value
        }
      fun clearRegistrationUuid() {
        _builder.clearRegistrationUuid()
      }

      /**
       * Unlike the scalar fields, this nested message tracks presence. The getter returns the
       * default AdjustParams instance when the field is unset, so hasAdjustParams is the only way
       * to tell "unset" from "set to an empty message".
       */
      var adjustParams: com.lanvovo.protocol.Protos.AdjustParams
        @JvmName("getAdjustParams")
        get() = _builder.adjustParams
        @JvmName("setAdjustParams")
        set(value) {
          _builder.adjustParams = value
        }
      fun clearAdjustParams() {
        _builder.clearAdjustParams()
      }
      /**
       * @return Whether the adjustParams field is set.
       */
      fun hasAdjustParams(): kotlin.Boolean {
        return _builder.hasAdjustParams()
      }

      /**
       * A boolean login flag that defaults to false. A field of the same name is also carried by
       * SecurityKeyCheckRequest.
       */
      var loginWithDoctolib: kotlin.Boolean
        @JvmName("getLoginWithDoctolib")
        get() = _builder.loginWithDoctolib
        @JvmName("setLoginWithDoctolib")
        set(value) {
          _builder.loginWithDoctolib = value
        }
      fun clearLoginWithDoctolib() {
        _builder.clearLoginWithDoctolib()
      }
    }
  }

  /**
   * Builds a SecurityKeyCheckResponse, whose only field is valid.
   */
  @kotlin.jvm.JvmName("_initializesecurityKeyCheckResponse")
  inline fun securityKeyCheckResponse(block: SecurityKeyCheckResponseKt.Dsl.() -> Unit): Protos.Recovery.SecurityKeyCheckResponse =
    SecurityKeyCheckResponseKt.Dsl._create(Protos.Recovery.SecurityKeyCheckResponse.newBuilder()).apply { block() }._build()

  object SecurityKeyCheckResponseKt {
    @ProtoDslMarker
    class Dsl private constructor(
      private val _builder: Protos.Recovery.SecurityKeyCheckResponse.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Recovery.SecurityKeyCheckResponse.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Recovery.SecurityKeyCheckResponse = _builder.build()

      /**
       * Defaults to false. A response whose valid field was never set therefore reads the same as
       * one explicitly set to false.
       */
      var valid: kotlin.Boolean
        @JvmName("getValid")
        get() = _builder.valid
        @JvmName("setValid")
        set(value) {
          _builder.valid = value
        }
      fun clearValid() {
        _builder.clearValid()
      }
    }
  }

  /**
   * Builds a SecurityKeyCheckRequest. It carries three of RecoverRequestV2's fields under the same
   * names, but they live on a separate builder type.
   */
  @kotlin.jvm.JvmName("_initializesecurityKeyCheckRequest")
  inline fun securityKeyCheckRequest(block: SecurityKeyCheckRequestKt.Dsl.() -> Unit): Protos.Recovery.SecurityKeyCheckRequest =
    SecurityKeyCheckRequestKt.Dsl._create(Protos.Recovery.SecurityKeyCheckRequest.newBuilder()).apply { block() }._build()

  object SecurityKeyCheckRequestKt {
    @ProtoDslMarker
    class Dsl private constructor(
      private val _builder: Protos.Recovery.SecurityKeyCheckRequest.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.Recovery.SecurityKeyCheckRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.Recovery.SecurityKeyCheckRequest = _builder.build()

      /**
       * Stored on the SecurityKeyCheckRequest builder only. Setting it here does not affect any
       * RecoverRequestV2 being built.
       */
      var registrationToken: kotlin.String
        @JvmName("getRegistrationToken")
        get() = _builder.registrationToken
        @JvmName("setRegistrationToken")
        set(value) {
          _builder.registrationToken = value
        }
      fun clearRegistrationToken() {
        _builder.clearRegistrationToken()
      }

      /**
       * Stored as a String rather than bytes. The Dsl does not check its length or characters.
       */
      var securityKeySha256: kotlin.String
        @JvmName("getSecurityKeySha256")
        get() = _builder.securityKeySha256
        @JvmName("setSecurityKeySha256")
        set(value) {
          _builder.securityKeySha256 = value
        }
      fun clearSecurityKeySha256() {
        _builder.clearSecurityKeySha256()
      }

      var loginWithDoctolib: kotlin.Boolean
        @JvmName("getLoginWithDoctolib")
        get() = _builder.loginWithDoctolib
        @JvmName("setLoginWithDoctolib")
        set(value) {
          _builder.loginWithDoctolib = value
        }
      fun clearLoginWithDoctolib() {
        _builder.clearLoginWithDoctolib()
      }
    }
  }
}
