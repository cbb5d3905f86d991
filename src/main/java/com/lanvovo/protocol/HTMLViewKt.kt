/*
 * Provides a Kotlin DSL over MiscProto.HTMLView.Builder with three String properties, title,
 * bodyHtml and css. Each is read from and written straight to the wrapped builder and is reset on
 * its own by a matching clear method.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

object HTMLViewKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MiscProto.HTMLView.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MiscProto.HTMLView.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces the message from whatever the properties hold at that point; any property not set
     * keeps its default.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MiscProto.HTMLView = _builder.build()

    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    public fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * Stored as an opaque String; nothing here parses or checks the markup.
     */
    public var bodyHtml: kotlin.String
      @JvmName("getBodyHtml")
      get() = _builder.getBodyHtml()
      @JvmName("setBodyHtml")
      set(value) {
        _builder.setBodyHtml(value)
      }
    public fun clearBodyHtml() {
      _builder.clearBodyHtml()
    }

    public var css: kotlin.String
      @JvmName("getCss")
      get() = _builder.getCss()
      @JvmName("setCss")
      set(value) {
        _builder.setCss(value)
      }
    public fun clearCss() {
      _builder.clearCss()
    }
  }
}
