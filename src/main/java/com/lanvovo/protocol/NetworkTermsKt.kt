package com.lanvovo.protocol

/**
 * Kotlin builder DSL for SpacesProto.NetworkTerms.
 */
public object NetworkTermsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.SpacesProto.NetworkTerms.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.SpacesProto.NetworkTerms.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the finished message from the wrapped builder once the configuring block returns.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.SpacesProto.NetworkTerms = _builder.build()

    /**
     * ```
     *Whether to show the terms html
     * ```
     */
    public var showTerms: kotlin.Boolean
      /**
       * An unset flag reads as false, the proto3 default.
       */
      @JvmName("getShowTerms")
      get() = _builder.getShowTerms()
      @JvmName("setShowTerms")
      set(value) {
        _builder.setShowTerms(value)
      }
    /**
     * ```
     *Whether to show the terms html
     * ```
     */
    public fun clearShowTerms() {
      _builder.clearShowTerms()
    }

    /**
     * ```
     *The html for the terms
     * ```
     */
    public var termsHtml: kotlin.String
      /**
       * An unset field reads as the empty string; showTerms is stored separately, and this builder
       * does not tie the two fields together.
       */
      @JvmName("getTermsHtml")
      get() = _builder.getTermsHtml()
      @JvmName("setTermsHtml")
      set(value) {
        _builder.setTermsHtml(value)
      }
    /**
     * ```
     *The html for the terms
     * ```
     */
    public fun clearTermsHtml() {
      _builder.clearTermsHtml()
    }

    /**
     * ```
     *The text to use for the 'accept' button in the prompt
     * ```
     */
    public var termsAcceptButtonText: kotlin.String
      @JvmName("getTermsAcceptButtonText")
      get() = _builder.getTermsAcceptButtonText()
      @JvmName("setTermsAcceptButtonText")
      set(value) {
        _builder.setTermsAcceptButtonText(value)
      }
    /**
     * ```
     *The text to use for the 'accept' button in the prompt
     * ```
     */
    public fun clearTermsAcceptButtonText() {
      _builder.clearTermsAcceptButtonText()
    }

    /**
     * ```
     *The id of the network these terms should be applied to
     * ```
     */
    public var networkId: kotlin.Long
      /**
       * An unset id reads as 0.
       */
      @JvmName("getNetworkId")
      get() = _builder.getNetworkId()
      @JvmName("setNetworkId")
      set(value) {
        _builder.setNetworkId(value)
      }
    /**
     * ```
     *The id of the network these terms should be applied to
     * ```
     */
    public fun clearNetworkId() {
      _builder.clearNetworkId()
    }
  }
}
