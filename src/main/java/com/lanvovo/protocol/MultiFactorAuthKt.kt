/*
 * Gives Kotlin block builders for MultiFactorAuth messages and their nested Request, Response and
 * Response.Details types. Each factory or copy function wraps a protobuf builder in the matching
 * Dsl via _create, lets the block read and write fields through that Dsl, then calls _build. A Dsl
 * holds only its builder, so every property access goes straight to it. Copy functions start from
 * toBuilder(), leaving the receiver as it was, and detailsOrNull turns an unset Details field into
 * null.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

public object MultiFactorAuthKt {
  /**
   * The hyphen in this JVM name is not a legal Java identifier, so Java callers cannot reach the
   * function; Kotlin callers write request { }.
   */
  @kotlin.jvm.JvmName("-initializerequest")
  public inline fun request(block: MultiFactorAuthKt.RequestKt.Dsl.() -> Unit):
      Protos.MultiFactorAuth.Request =
    MultiFactorAuthKt.RequestKt.Dsl._create(Protos.MultiFactorAuth.Request.newBuilder()).apply { block() }._build()

  @kotlin.jvm.JvmName("-initializeresponse")
  public inline fun response(block: MultiFactorAuthKt.ResponseKt.Dsl.() -> Unit):
      Protos.MultiFactorAuth.Response =
    MultiFactorAuthKt.ResponseKt.Dsl._create(Protos.MultiFactorAuth.Response.newBuilder()).apply { block() }._build()

  /**
   * Offers no field properties, so a block run on it can change nothing and _build yields the
   * builder's message as it was.
   */
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Protos.MultiFactorAuth.Builder,
  ) {
    public companion object {
      @PublishedApi internal fun _create(builder:
          Protos.MultiFactorAuth.Builder): Dsl = Dsl(builder)
    }

    // Marked @PublishedApi so the public inline factory and copy functions can call it even though
    // it is internal.
    @PublishedApi
    internal fun _build(): Protos.MultiFactorAuth = _builder.build()
  }

  public object RequestKt {
    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.MultiFactorAuth.Request.Builder,
    ) {
      public companion object {
        @PublishedApi internal
            fun _create(builder: Protos.MultiFactorAuth.Request.Builder): Dsl = Dsl(builder)
      }

      @PublishedApi internal fun _build():
          Protos.MultiFactorAuth.Request = _builder.build()

      public var context: Protos.MultiFactorAuth.Context
        @JvmName("getContext")
        get() = _builder.getContext()
        @JvmName("setContext")
        set(`value`) {
          _builder.setContext(value)
        }
      /**
       * getContextValue and setContextValue work on the field's raw number, which can hold a value
       * with no matching constant in the enum.
       */
      @JvmName("getContextValue")
      public fun getContextValue(): kotlin.Int = _builder.getContextValue()
      @JvmName("setContextValue")
      public fun setContextValue(`value`: kotlin.Int) {
          _builder.setContextValue(value)
      }
      /**
       * Each clear method resets its field to the protobuf default, so the built message reads as
       * if the field had never been set.
       */
      public fun clearContext() {
        _builder.clearContext()
      }

      public var id: kotlin.String
        @JvmName("getId")
        get() = _builder.getId()
        @JvmName("setId")
        set(`value`) {
          _builder.setId(value)
        }
      public fun clearId() {
        _builder.clearId()
      }

      public var secret: kotlin.String
        @JvmName("getSecret")
        get() = _builder.getSecret()
        @JvmName("setSecret")
        set(`value`) {
          _builder.setSecret(value)
        }
      public fun clearSecret() {
        _builder.clearSecret()
      }
    }
  }

  public object ResponseKt {
    /**
     * Builds a standalone Details message, which can then be assigned to a Response's details
     * property.
     */
    @kotlin.jvm.JvmName("-initializedetails")
    public inline fun details(block: MultiFactorAuthKt.ResponseKt.DetailsKt.Dsl.() -> Unit):
        Protos.MultiFactorAuth.Response.Details =
      MultiFactorAuthKt.ResponseKt.DetailsKt.Dsl._create(Protos.MultiFactorAuth.Response.Details.newBuilder()).apply { block() }._build()

    public object DetailsKt {
      @ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: Protos.MultiFactorAuth.Response.Details.Builder,
      ) {
        public companion object {
          @PublishedApi internal
              fun _create(builder: Protos.MultiFactorAuth.Response.Details.Builder): Dsl = Dsl(builder)
        }

        @PublishedApi internal fun _build():
            Protos.MultiFactorAuth.Response.Details = _builder.build()

        public var allowSkipPhone: kotlin.Boolean
          @JvmName("getAllowSkipPhone")
          get() = _builder.getAllowSkipPhone()
          @JvmName("setAllowSkipPhone")
          set(`value`) {
            _builder.setAllowSkipPhone(value)
          }
        /**
         * Clearing sets the flag back to false, the protobuf default for booleans.
         */
        public fun clearAllowSkipPhone() {
          _builder.clearAllowSkipPhone()
        }

        public var displayProfessions: kotlin.Boolean
          @JvmName("getDisplayProfessions")
          get() = _builder.getDisplayProfessions()
          @JvmName("setDisplayProfessions")
          set(`value`) {
            _builder.setDisplayProfessions(value)
          }
        public fun clearDisplayProfessions() {
          _builder.clearDisplayProfessions()
        }
      }
    }

    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: Protos.MultiFactorAuth.Response.Builder,
    ) {
      public companion object {
        @PublishedApi internal
            fun _create(builder: Protos.MultiFactorAuth.Response.Builder): Dsl = Dsl(builder)
      }

      @PublishedApi internal fun _build():
          Protos.MultiFactorAuth.Response = _builder.build()

      public var authToken: kotlin.String
        @JvmName("getAuthToken")
        get() = _builder.getAuthToken()
        @JvmName("setAuthToken")
        set(`value`) {
          _builder.setAuthToken(value)
        }
      public fun clearAuthToken() {
        _builder.clearAuthToken()
      }

      public var result: Protos.MultiFactorAuth.Response.Result
        @JvmName("getResult")
        get() = _builder.getResult()
        @JvmName("setResult")
        set(`value`) {
          _builder.setResult(value)
        }
      @JvmName("getResultValue")
      public fun getResultValue(): kotlin.Int = _builder.getResultValue()
      @JvmName("setResultValue")
      public fun setResultValue(`value`: kotlin.Int) {
          _builder.setResultValue(value)
      }
      public fun clearResult() {
        _builder.clearResult()
      }

      /**
       * Assigning a Details stores that message in the builder; because protobuf messages are
       * immutable, later changes need a fresh Details and a new assignment.
       */
      public var details: Protos.MultiFactorAuth.Response.Details
        @JvmName("getDetails")
        get() = _builder.getDetails()
        @JvmName("setDetails")
        set(`value`) {
          _builder.setDetails(value)
        }
      public fun clearDetails() {
        _builder.clearDetails()
      }
      /**
       * Needed because the details getter returns a default instance when the field is unset, so
       * an empty Details and a missing one look alike there.
       */
      public fun hasDetails(): kotlin.Boolean = _builder.hasDetails()
    }
  }
}

/**
 * Top-level factory for MultiFactorAuth; since its Dsl has no properties, the result equals a
 * message built from an empty builder.
 */
@kotlin.jvm.JvmName("_initializemultiFactorAuth")
public inline fun multiFactorAuth(block: MultiFactorAuthKt.Dsl.() -> Unit): Protos.MultiFactorAuth =
  MultiFactorAuthKt.Dsl._create(Protos.MultiFactorAuth.newBuilder()).apply { block() }._build()
public inline fun Protos.MultiFactorAuth.copy(block: MultiFactorAuthKt.Dsl.() -> Unit): Protos.MultiFactorAuth =
  MultiFactorAuthKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Mirrors the top-level copy: toBuilder() seeds the Dsl, so every field the block leaves alone
 * keeps the receiver's value.
 */
public inline fun Protos.MultiFactorAuth.Request.copy(block: MultiFactorAuthKt.RequestKt.Dsl.() ->
    Unit): Protos.MultiFactorAuth.Request =
  MultiFactorAuthKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun Protos.MultiFactorAuth.Response.copy(block: MultiFactorAuthKt.ResponseKt.Dsl.() ->
    Unit): Protos.MultiFactorAuth.Response =
  MultiFactorAuthKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun Protos.MultiFactorAuth.Response.Details.copy(block:
    MultiFactorAuthKt.ResponseKt.DetailsKt.Dsl.() -> Unit): Protos.MultiFactorAuth.Response.Details =
  MultiFactorAuthKt.ResponseKt.DetailsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works on both a Response and its builder through ResponseOrBuilder; for example, a Response
 * built without touching details gives null here instead of an empty Details.
 */
public val Protos.MultiFactorAuth.ResponseOrBuilder.detailsOrNull: Protos.MultiFactorAuth.Response.Details?
  get() = if (!hasDetails()) {
    null
  } else {
    getDetails()
  }
