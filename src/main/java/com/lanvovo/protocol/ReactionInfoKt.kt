/*
 * Builds ReactionInfo messages and their nested Reaction entries through Kotlin receiver blocks
 * that write straight into protobuf builders. The reaction function makes a fresh Reaction
 * builder, wraps it in ReactionKt.Dsl, runs the caller's block against it and returns the built
 * message. ReactionInfo takes the same path through the outer Dsl. Each Dsl holds one builder for
 * its whole life: every property write and list call changes that builder, and _build reads it at
 * the end. Reactions are added as finished Reaction messages, for example ones made with reaction
 * { } inside a reactionInfo { } block.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker

public object ReactionInfoKt {

  /**
   * Example: reaction { totalReacted = 3; youReacted = true } returns a Reaction with those two
   * fields set and type left at its default.
   */
  @kotlin.jvm.JvmName("_initializereaction")
  public inline fun reaction(block: ReactionInfoKt.ReactionKt.Dsl.() -> Unit): com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction =
    ReactionInfoKt.ReactionKt.Dsl._create(com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction.newBuilder()).apply { block() }._build()

  public object ReactionKt {

    // Inside nested blocks the marker stops implicit calls to an outer Dsl, so in reaction { }
    // written within reactionInfo { } the name enabled does not resolve to the outer builder.
    @ProtoDslMarker
    public class Dsl private constructor(private val _builder: com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction.Builder) {

      public companion object {
        /**
         * This is public because the inline builder functions call it from the caller's own code,
         * and JvmSynthetic hides it from Java callers. With the private constructor, this is the
         * only way to make a Dsl.
         */
        @kotlin.jvm.JvmSynthetic
        public fun _create(builder: com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      public fun _build(): com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction = _builder.build()

      public var type: com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction.ReactionType
        get() = _builder.getType()
        set(value) {
          _builder.setType(value)
        }

      /**
       * This is the raw number behind type. A number the enum does not list is stored as is, and
       * reading type afterwards gives UNRECOGNIZED rather than failing.
       */
      public var typeValue: kotlin.Int
        get() = _builder.getTypeValue()
        set(value) {
          _builder.setTypeValue(value)
        }

      /**
       * Resets the stored number to 0, so type reads back as the enum's zero entry.
       */
      public fun clearType() {
        _builder.clearType()
      }

      public var youReacted: kotlin.Boolean
        get() = _builder.getYouReacted()
        set(value) {
          _builder.setYouReacted(value)
        }

      /**
       * Sets youReacted back to false.
       */
      public fun clearYouReacted() {
        _builder.clearYouReacted()
      }

      /**
       * A plain int with no range check here; clearTotalReacted sets it back to 0.
       */
      public var totalReacted: kotlin.Int
        get() = _builder.getTotalReacted()
        set(value) {
          _builder.setTotalReacted(value)
        }

      public fun clearTotalReacted() {
        _builder.clearTotalReacted()
      }
    }
  }

  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.CasesProto.ReactionInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      public fun _create(builder: com.lanvovo.protocol.CasesProto.ReactionInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    public fun _build(): com.lanvovo.protocol.CasesProto.ReactionInfo = _builder.build()

    public var enabled: kotlin.Boolean
      @JvmName("getEnabled")
      get() = _builder.getEnabled()
      @JvmName("setEnabled")
      set(value) {
        _builder.setEnabled(value)
      }
    /**
     * Sets enabled back to false, leaving reactions as they are.
     */
    public fun clearEnabled() {
      _builder.clearEnabled()
    }

     /**
      * This is a reading view over the builder's list. Changes go through the extension functions
      * below, which call the builder directly, so reactions += r or reactions.clear() update the
      * message being built.
      */
     @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
     public val reactions: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction, ReactionsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getReactionsList()
      )
    /**
     * @param value The reactions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addReactions")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction, ReactionsProxy>.add(value: com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction) {
      // Appends at the end, so order follows the calls: adding a, then b gives [a, b].
      _builder.addReactions(value)
    }
    /**
     * @param value The reactions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @JvmName("plusAssignReactions")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction, ReactionsProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction) {
      // Forwards to add, so reactions += r and reactions.add(r) do the same thing.
      add(value)
    }
    /**
     * @param values The reactions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllReactions")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction, ReactionsProxy>.addAll(
      values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction>
    ) {
      // Appends every element of values in iteration order after any existing entries; an empty
      // iterable leaves the list unchanged.
      _builder.addAllReactions(values)
    }
    /**
     * @param values The reactions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @JvmName("plusAssignAllReactions")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction, ReactionsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction>) {
      // This is the Iterable overload of +=, so reactions += listOf(a, b) appends both after the
      // current entries.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The reactions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setReactions")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction, ReactionsProxy>.set(
      index: kotlin.Int,
      value: com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction
    ) {
      // Replaces the entry at index, which must lie from 0 to size minus 1. Otherwise the
      // builder's list throws IndexOutOfBoundsException, so set never grows the list.
      _builder.setReactions(index, value)
    }
    /**
     * The JvmName values give each extension its own JVM method name, because the proxy type
     * argument that separates these receivers is erased on the JVM.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearReactions")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction, ReactionsProxy>.clear() {
      // Empties the whole reactions list; enabled is untouched.
      _builder.clearReactions()
    }

    // Type marker that ties the reactions list extensions to this field
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ReactionsProxy private constructor() : DslProxy()
  }
}
