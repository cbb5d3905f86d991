/*
 * Builds and edits Protos.Error messages through a Kotlin DSL, with a code, a message and a
 * string-to-string details map. error starts from an empty builder and copy starts from a builder
 * taken from an existing message. Both run the caller's block on a Dsl that forwards each property
 * write and map operation to that builder, and then build once at the end. DetailsProxy only tags
 * the map type so the put, set, remove, putAll and clear extensions apply to this map alone.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializeerror")
public inline fun error(block: com.lanvovo.protocol.ErrorKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Error =
  com.lanvovo.protocol.ErrorKt.Dsl._create(com.lanvovo.protocol.Protos.Error.newBuilder()).apply { block() }._build()
public object ErrorKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.Error.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.Error.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.Error = _builder.build()

    /**
     * code and codeValue read and write the same field, one as the enum and one as its number, so
     * a write through either changes what the other reads.
     */
    public var code: com.lanvovo.protocol.Protos.Error.ErrorCode
      @JvmName("getCode")
      get() = _builder.getCode()
      @JvmName("setCode")
      set(value) {
        _builder.setCode(value)
      }
    public var codeValue: kotlin.Int
      @JvmName("getCodeValue")
      get() = _builder.getCodeValue()
      @JvmName("setCodeValue")
      set(value) {
        _builder.setCodeValue(value)
      }
    /**
     * Resets the field to its default value, which codeValue then reads as 0.
     */
    public fun clearCode() {
      _builder.clearCode()
    }

    public var message: kotlin.String
      @JvmName("getMessage")
      get() = _builder.getMessage()
      @JvmName("setMessage")
      set(value) {
        _builder.setMessage(value)
      }
    public fun clearMessage() {
      _builder.clearMessage()
    }


    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class DetailsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * Each read wraps the builder's current map, so the view shows entries added earlier in the
      * block.
      */
     public val detailsMap: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, DetailsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getDetailsMap()
      )
    @JvmName("putDetails")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, DetailsProxy>
      .put(key: kotlin.String, value: kotlin.String) {
         /**
          * A duplicate key replaces the stored value; for example, putting "a" to "1" and then "a"
          * to "2" leaves "2".
          */
         _builder.putDetails(key, value)
       }
       @kotlin.jvm.JvmSynthetic
       @JvmName("setDetails")
      inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, DetailsProxy>
      .set(key: kotlin.String, value: kotlin.String) {
         // This lets `detailsMap["k"] = v` be written in the block, with the same replace rule as
         // put.
         put(key, value)
      }
       @kotlin.jvm.JvmSynthetic
       @JvmName("removeDetails")
      fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, DetailsProxy>
      .remove(key: kotlin.String) {
         _builder.removeDetails(key)
      }
        @kotlin.jvm.JvmSynthetic
        @JvmName("putAllDetails")
      fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, DetailsProxy>
      .putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>){
      // Keys already present take the values from map, and other keys are kept.
      _builder.putAllDetails(map)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearDetails")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, DetailsProxy>
    .clear(){
       // Removes every details entry, leaving code and message as they are.
       _builder.clearDetails()
    }
  }
}
/**
 * Works on a builder taken from this message, so the receiver stays as it was and the edited
 * result is a new message.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Error.copy(block: com.lanvovo.protocol.ErrorKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Error =
  com.lanvovo.protocol.ErrorKt.Dsl._create(this.toBuilder()).apply { block() }._build()
