/*
 * Kotlin builder DSL for the KeyProtos.Authorisation message and its nested Credentials, Request
 * and Response messages. Each Dsl class wraps one protobuf builder. _create wraps the builder, the
 * caller's block sets fields through properties that write straight into that builder, and _build
 * returns the finished immutable message. The _initialize functions here run that
 * create–apply–build sequence for the nested messages. The outer Dsl exposes no fields of its own.
 */
package com.lanvovo.broker

object AuthorisationKt {
  /**
   * As a DSL marker, this stops a block nested inside another message's block from implicitly
   * setting fields on the outer receiver.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.broker.KeyProtos.Authorisation.Builder
  ) {
    companion object {
      /**
       * Marked PublishedApi so the public inline builder functions can call this internal factory
       * from other modules. JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.broker.KeyProtos.Authorisation.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from whatever state the wrapped builder holds when it is called, so it must run after
     * the caller's block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.broker.KeyProtos.Authorisation = _builder.build()

  }

  /**
   * Example: _initializecredentials { phoneNumber = "x" } starts a fresh Credentials builder, sets
   * phoneNumber, and returns the built Credentials with the other two fields untouched.
   */
  inline fun _initializecredentials(block: com.lanvovo.broker.AuthorisationKt.CredentialsKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Authorisation.Credentials {
    val builder = com.lanvovo.broker.KeyProtos.Authorisation.Credentials.newBuilder()
    return com.lanvovo.broker.AuthorisationKt.CredentialsKt.Dsl._create(builder).apply { block() }._build()
  }

  inline fun _initializerequest(block: com.lanvovo.broker.AuthorisationKt.RequestKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Authorisation.Request {
    val builder = com.lanvovo.broker.KeyProtos.Authorisation.Request.newBuilder()
    return com.lanvovo.broker.AuthorisationKt.RequestKt.Dsl._create(builder).apply { block() }._build()
  }

  inline fun _initializeresponse(block: com.lanvovo.broker.AuthorisationKt.ResponseKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Authorisation.Response {
    val builder = com.lanvovo.broker.KeyProtos.Authorisation.Response.newBuilder()
    return com.lanvovo.broker.AuthorisationKt.ResponseKt.Dsl._create(builder).apply { block() }._build()
  }

  object CredentialsKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.broker.KeyProtos.Authorisation.Credentials.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.broker.KeyProtos.Authorisation.Credentials.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.broker.KeyProtos.Authorisation.Credentials = _builder.build()

      /**
       * The getter reads the builder's current value and the setter writes it at once. The Kotlin
       * non-null String type keeps null out of the builder.
       */
      var phoneNumber: kotlin.String
        @JvmName("getPhoneNumber")
        get() = _builder.getPhoneNumber()
        @JvmName("setPhoneNumber")
        set(value) {
          _builder.setPhoneNumber(value)
        }
      /**
       * Resets the field to its protobuf default rather than removing the property.
       */
      fun clearPhoneNumber() {
        _builder.clearPhoneNumber()
      }

      var passwordHash: kotlin.String
        @JvmName("getPasswordHash")
        get() = _builder.getPasswordHash()
        @JvmName("setPasswordHash")
        set(value) {
          _builder.setPasswordHash(value)
        }
      fun clearPasswordHash() {
        _builder.clearPasswordHash()
      }

      var authToken: kotlin.String
        @JvmName("getAuthToken")
        get() = _builder.getAuthToken()
        @JvmName("setAuthToken")
        set(value) {
          _builder.setAuthToken(value)
        }
      fun clearAuthToken() {
        _builder.clearAuthToken()
      }

    }
  }

  object RequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.broker.KeyProtos.Authorisation.Request.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.broker.KeyProtos.Authorisation.Request.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.broker.KeyProtos.Authorisation.Request = _builder.build()

      /**
       * Each ByteString property is stored as given and exposed through the builder, with no
       * copying or checking here.
       */
      var clientPk: com.google.protobuf.ByteString
        @JvmName("getClientPk")
        get() = _builder.getClientPk()
        @JvmName("setClientPk")
        set(value) {
          _builder.setClientPk(value)
        }
      fun clearClientPk() {
        _builder.clearClientPk()
      }

      var encryptedPayload: com.google.protobuf.ByteString
        @JvmName("getEncryptedPayload")
        get() = _builder.getEncryptedPayload()
        @JvmName("setEncryptedPayload")
        set(value) {
          _builder.setEncryptedPayload(value)
        }
      fun clearEncryptedPayload() {
        _builder.clearEncryptedPayload()
      }

      var encryptedCredentials: com.google.protobuf.ByteString
        @JvmName("getEncryptedCredentials")
        get() = _builder.getEncryptedCredentials()
        @JvmName("setEncryptedCredentials")
        set(value) {
          _builder.setEncryptedCredentials(value)
        }
      fun clearEncryptedCredentials() {
        _builder.clearEncryptedCredentials()
      }

    }
  }

  object ResponseKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.broker.KeyProtos.Authorisation.Response.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.broker.KeyProtos.Authorisation.Response.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.broker.KeyProtos.Authorisation.Response = _builder.build()

      /**
       * Property access always goes to the builder, so reading after a set in the same block
       * returns the new value.
       */
      var phase2Pk: com.google.protobuf.ByteString
        @JvmName("getPhase2Pk")
        get() = _builder.getPhase2Pk()
        @JvmName("setPhase2Pk")
        set(value) {
          _builder.setPhase2Pk(value)
        }
      fun clearPhase2Pk() {
        _builder.clearPhase2Pk()
      }

      /**
       * Declared as a single ByteString, so the whole list travels as one opaque byte string that
       * this code never parses.
       */
      var encryptedKeyBundleList: com.google.protobuf.ByteString
        @JvmName("getEncryptedKeyBundleList")
        get() = _builder.getEncryptedKeyBundleList()
        @JvmName("setEncryptedKeyBundleList")
        set(value) {
          _builder.setEncryptedKeyBundleList(value)
        }
      fun clearEncryptedKeyBundleList() {
        _builder.clearEncryptedKeyBundleList()
      }

    }
  }
}
