/*
 * Provides a Kotlin builder DSL for the HtmlViewAction message and its nested Request and Response
 * messages. Each Dsl class wraps one protobuf builder. A factory creates the builder, _create
 * wraps it, the caller's block changes it through properties and list extensions, and _build
 * returns the built message. Request carries an action string and Response a result flag, and both
 * carry repeated stringParam and intParam lists. Every read and write goes straight to the wrapped
 * builder, so a Dsl holds no state of its own and each change is visible at once.
 */
package com.lanvovo.protocol

object HtmlViewActionKt {
  /**
   * Builds a Request from scratch: a fresh builder, then the block applied to it in order, then
   * build(). For example, a block with action = "x" followed by stringParam += "a" yields a
   * Request whose action is "x" and whose stringParam list is ["a"].
   */
  fun _initializerequest(
    block: com.lanvovo.protocol.HtmlViewActionKt.RequestKt.Dsl.() -> kotlin.Unit
  ): com.lanvovo.protocol.MiscProto.HtmlViewAction.Request =
    com.lanvovo.protocol.HtmlViewActionKt.RequestKt.Dsl._create(com.lanvovo.protocol.MiscProto.HtmlViewAction.Request.newBuilder()).apply { block() }._build()
  /**
   * Same flow for Response: a fresh builder, the block, then build(). An empty block returns a
   * Response with both lists empty and result at its default.
   */
  fun _initializeresponse(
    block: com.lanvovo.protocol.HtmlViewActionKt.ResponseKt.Dsl.() -> kotlin.Unit
  ): com.lanvovo.protocol.MiscProto.HtmlViewAction.Response =
    com.lanvovo.protocol.HtmlViewActionKt.ResponseKt.Dsl._create(com.lanvovo.protocol.MiscProto.HtmlViewAction.Response.newBuilder()).apply { block() }._build()
  object RequestKt {
    // The private constructor leaves _create as the only way to get a Dsl, so each Dsl is tied to
    // exactly the builder a caller passed in. ProtoDslMarker stops nested DSL blocks from reaching
    // this receiver's members implicitly.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.MiscProto.HtmlViewAction.Request.Builder
    ) {
      companion object {
        /**
         * PublishedApi lets public inline functions such as the copy helpers call this internal
         * factory, and JvmSynthetic hides it from Java callers.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.MiscProto.HtmlViewAction.Request.Builder): Dsl = Dsl(builder)
      }

      /**
       * Calls build() on the wrapped builder. Values set so far are read at this moment, so the
       * block must finish before this call.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.MiscProto.HtmlViewAction.Request = _builder.build()

      /**
       * Reads and writes the builder's action field directly. The JvmName annotations fix the JVM
       * accessor names as getAction and setAction.
       */
      var action: kotlin.String
        @JvmName("getAction")
        get() = _builder.getAction()
        @JvmName("setAction")
        set(value) {
          _builder.setAction(value)
        }
      /**
       * Resets action to its default, so a later read no longer returns the last value set.
       */
      fun clearAction() {
        _builder.clearAction()
      }

      /**
       * Each read wraps the builder's current stringParam list in a new DslList for reading.
       * Changes go through the extension functions below, which call the builder. The
       * StringParamProxy type argument ties those extensions to this field, so they never apply to
       * intParam.
       */
      val stringParam: com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getStringParamList()
        )
      /**
       * Appends one value at the end of the builder's list.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addStringParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.add(value: kotlin.String) {
        _builder.addStringParam(value)
      }
      /**
       * += with a single value forwards to add, so stringParam += "a" then stringParam += "b"
       * leaves ["a", "b"].
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignStringParam")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.plusAssign(value: kotlin.String) {
          add(value)
      }
      /**
       * Appends every element of values in iteration order. An empty iterable leaves the list as
       * it was.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addAllStringParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        _builder.addAllStringParam(values)
      }
      /**
       * += with an Iterable resolves here rather than to the single-value overload. For example,
       * stringParam += listOf("c", "d") on ["a", "b"] gives ["a", "b", "c", "d"].
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignAllStringParam")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
          addAll(values)
      }
      /**
       * Replaces the element at index in place, so stringParam[1] = "z" turns ["a", "b"] into
       * ["a", "z"]. The index must already exist, because set never grows the list.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("setStringParam")
      operator fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.set(index: kotlin.Int, value: kotlin.String) {
        _builder.setStringParam(index, value)
      }
      /**
       * Empties the whole stringParam list. The distinct JvmName keeps this from clashing on the
       * JVM with the intParam clear, whose receiver type erases to the same DslList.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("clearStringParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.clear() {
        _builder.clearStringParam()
      }


      /**
       * Follows the same pattern as stringParam but holds Long values. IntParamProxy keeps these
       * extensions apart from the String ones even though both receivers are DslList.
       */
      val intParam: com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getIntParamList()
        )
      /**
       * @param value The intParam to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addIntParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.add(value: kotlin.Long) {
        _builder.addIntParam(value)
      }
      /**
       * @param value The intParam to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignIntParam")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.plusAssign(value: kotlin.Long) {
          add(value)
      }
      /**
       * @param values The intParam to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addAllIntParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
        _builder.addAllIntParam(values)
      }
      /**
       * @param values The intParam to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignAllIntParam")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
          // Appends the whole iterable in order. For example, intParam += 5L then intParam +=
          // listOf(1L, 2L) yields [5, 1, 2].
          addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The intParam to set.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("setIntParam")
      operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.set(index: kotlin.Int, value: kotlin.Long) {
        // Writes through to the builder, so intParam[0] = 9L on [5, 1, 2] gives [9, 1, 2]. An
        // index equal to or past the size throws instead of appending.
        _builder.setIntParam(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("clearIntParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.clear() {
        // Removes every intParam value and leaves stringParam untouched.
        _builder.clearIntParam()
      }

      /** Marker type for the intParam list in generics. */
      class IntParamProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      /** Marker type for the stringParam list in generics. */
      class StringParamProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }
  /**
   * Wraps the builder of the outer HtmlViewAction and declares no field accessors. A block that
   * uses only this class's members leaves the builder as it started.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.MiscProto.HtmlViewAction.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.MiscProto.HtmlViewAction.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.MiscProto.HtmlViewAction = _builder.build()
  }
  /**
   * Mirrors RequestKt for Response, with a Boolean result in place of action. Its stringParam and
   * intParam lists belong to the Response builder, not the Request one.
   */
  object ResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.MiscProto.HtmlViewAction.Response.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.MiscProto.HtmlViewAction.Response.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.MiscProto.HtmlViewAction.Response = _builder.build()

      /**
       * Delegates straight to the builder, and clearResult below returns the field to its default.
       */
      var result: kotlin.Boolean
        @JvmName("getResult")
        get() = _builder.getResult()
        @JvmName("setResult")
        set(value) {
          _builder.setResult(value)
        }
      fun clearResult() {
        _builder.clearResult()
      }

      /**
       * Wraps the Response builder's current list on every read. Edits made through the extensions
       * below go to that builder.
       */
      val stringParam: com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getStringParamList()
        )
      @kotlin.jvm.JvmSynthetic
      @JvmName("addStringParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.add(value: kotlin.String) {
        _builder.addStringParam(value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignStringParam")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.plusAssign(value: kotlin.String) {
          add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("addAllStringParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        _builder.addAllStringParam(values)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignAllStringParam")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
          // Appends in order, e.g. listOf("p", "q") added to ["o"] gives ["o", "p", "q"].
          addAll(values)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("setStringParam")
      operator fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.set(index: kotlin.Int, value: kotlin.String) {
        // The index must be below the current size, because set replaces and never appends.
        _builder.setStringParam(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("clearStringParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.String, StringParamProxy>.clear() {
        _builder.clearStringParam()
      }


      /**
       * Holds the Response's Long list. Its proxy type keeps these extensions separate from the
       * String list's.
       */
      val intParam: com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getIntParamList()
        )
      /**
       * @param value The intParam to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addIntParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.add(value: kotlin.Long) {
        _builder.addIntParam(value)
      }
      /**
       * @param value The intParam to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignIntParam")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.plusAssign(value: kotlin.Long) {
          add(value)
      }
      /**
       * @param values The intParam to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addAllIntParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
        _builder.addAllIntParam(values)
      }
      /**
       * @param values The intParam to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignAllIntParam")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
          addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The intParam to set.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("setIntParam")
      operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.set(index: kotlin.Int, value: kotlin.Long) {
        // For example, intParam[2] = 4L on [1, 2, 3] gives [1, 2, 4].
        _builder.setIntParam(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("clearIntParam")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, IntParamProxy>.clear() {
        // Clears only this Response's intParam list.
        _builder.clearIntParam()
      }

      /** Marker type for the intParam list in generics. */
      class IntParamProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      /** Marker type for the stringParam list in generics. */
      class StringParamProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }
}
