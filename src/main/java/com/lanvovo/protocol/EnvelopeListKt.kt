/*
 * Builds and edits Protos.EnvelopeList messages through a Kotlin DSL. envelopeList starts from an
 * empty builder and copy starts from a builder filled from an existing message. Both wrap the
 * builder in Dsl, run the caller's block against it, and then call build, so every change made in
 * the block lands in one builder before the message is made. The envelopes property gives a read
 * view of the repeated field. The extension functions on that view write straight to the builder,
 * and EnvelopesProxy only tags the list type so they apply to this field alone.
 */
package com.lanvovo.protocol

/**
 * A name starting with a dash is not a valid Java identifier, so this entry point can be called
 * from Kotlin only.
 */
@kotlin.jvm.JvmName("-initializeenvelopeList")
public inline fun envelopeList(block: com.lanvovo.protocol.EnvelopeListKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.EnvelopeList =
  com.lanvovo.protocol.EnvelopeListKt.Dsl._create(com.lanvovo.protocol.Protos.EnvelopeList.newBuilder()).apply { block() }._build()
public object EnvelopeListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.EnvelopeList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.EnvelopeList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.EnvelopeList = _builder.build()

     /**
      * Each read wraps the builder's current list in a new view, so it reflects every earlier add,
      * set or clear made in the same block.
      */
     public val envelopes: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Envelope, EnvelopesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getEnvelopesList()
      )
    /**
     * @param value The envelopes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addEnvelopes")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Envelope, EnvelopesProxy>.add(value: com.lanvovo.protocol.Protos.Envelope) {
      _builder.addEnvelopes(value)
    }
    /**
     * @param value The envelopes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignEnvelopes")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Envelope, EnvelopesProxy>.plusAssign(value: com.lanvovo.protocol.Protos.Envelope) {
      // This lets `envelopes += e` append one envelope; for example, two such statements leave the
      // list with two more entries than before.
      add(value)
    }
    /**
     * @param values The envelopes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllEnvelopes")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Envelope, EnvelopesProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.Protos.Envelope>) {
      // Appends in the iteration order of values, after any envelopes already present.
      _builder.addAllEnvelopes(values)
    }
    /**
     * @param values The envelopes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllEnvelopes")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Envelope, EnvelopesProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.Protos.Envelope>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The envelopes to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setEnvelopes")
    operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Envelope, EnvelopesProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.Protos.Envelope) {
      // This replaces the envelope at an existing position and does not grow the list; for
      // example, on a two-item list, index 1 swaps out the second entry.
      _builder.setEnvelopes(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearEnvelopes")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.Envelope, EnvelopesProxy>.clear() {
      // Removes every envelope, so later adds in the same block start again from position 0.
      _builder.clearEnvelopes()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class EnvelopesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Works on a builder made from this message, so the receiver stays as it was and a new message
 * holding the changes is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.EnvelopeList.copy(block: com.lanvovo.protocol.EnvelopeListKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.EnvelopeList =
  com.lanvovo.protocol.EnvelopeListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
