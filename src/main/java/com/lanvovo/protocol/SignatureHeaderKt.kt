/*
 * Wraps a SignatureHeader builder in a Kotlin Dsl that exposes user id, timestamp, URI path,
 * client type and build number as properties forwarding to the held builder. The factories in the
 * companion file create one Dsl per call, run the caller's block, then build the message.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

public object SignatureHeaderKt {
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.SignatureHeader.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to make a Dsl; PublishedApi lets the
     * inline factories reach it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.SignatureHeader.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.SignatureHeader = _builder.build()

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

    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }

    public var uriPath: kotlin.String
      @JvmName("getUriPath")
      get() = _builder.getUriPath()
      @JvmName("setUriPath")
      set(value) {
        _builder.setUriPath(value)
      }
    public fun clearUriPath() {
      _builder.clearUriPath()
    }

    /**
     * clientType and clientTypeValue are two views of one enum field. The typed getter returns
     * UNRECOGNIZED for a number with no enum constant, while clientTypeValue keeps the raw number,
     * and clearClientType resets both.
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
  }
}
