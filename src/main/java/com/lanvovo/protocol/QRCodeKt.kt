/*
 * Builds QRCode messages and their nested ScanRequest and ScanResponse messages through Kotlin
 * receiver blocks. Each of the three Dsl classes privately holds one builder. Every property
 * getter, setter and clear call forwards straight to that builder, so writes in a block accumulate
 * in order and a later write to a field replaces an earlier one. The factories here and in
 * QRCodeKtKt create or copy a builder, pass it to _create, run the block and finish with _build.
 * Enum fields come in pairs, a typed property and a raw Int property, and both read and write the
 * same builder field.
 */
package com.lanvovo.protocol

object QRCodeKt {
  /**
   * This starts from an empty ScanRequest builder, so any field the block does not set keeps its
   * default, such as an empty url.
   */
  @kotlin.jvm.JvmName("_initializescanRequest")
  inline fun scanRequest(block: QRCodeKt.ScanRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.QRCode.ScanRequest =
    QRCodeKt.ScanRequestKt.Dsl._create(com.lanvovo.protocol.ContactsProto.QRCode.ScanRequest.newBuilder()).apply { block() }._build()
  /**
   * It follows the same flow as scanRequest, but for ScanResponse; Java callers see it as
   * _initializescanResponse.
   */
  @kotlin.jvm.JvmName("_initializescanResponse")
  inline fun scanResponse(block: QRCodeKt.ScanResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.QRCode.ScanResponse =
    QRCodeKt.ScanResponseKt.Dsl._create(com.lanvovo.protocol.ContactsProto.QRCode.ScanResponse.newBuilder()).apply { block() }._build()

  /**
   * The DSL marker stops code in a nested block from reaching an outer Dsl's members implicitly;
   * it has to name them with a labelled this.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.ContactsProto.QRCode.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the inline entry points reach this internal factory after they are
       * inlined into callers, and JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.ContactsProto.QRCode.Builder): Dsl = Dsl(builder)
    }

    // This is called once, after the block has run, and turns the builder's current state into the
    // message that the entry point returns.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.ContactsProto.QRCode = _builder.build()

    var sessionId: kotlin.String
      @JvmName("getSessionId")
      get() = _builder.getSessionId()
      @JvmName("setSessionId")
      set(value) {
        _builder.setSessionId(value)
      }
    @JvmName("clearSessionId")
    fun clearSessionId() {
      _builder.clearSessionId()
    }

    // ByteString is immutable, so a value stored here cannot be changed afterwards through the
    // caller's reference.
    var exchangeKey: com.google.protobuf.ByteString
      @JvmName("getExchangeKey")
      get() = _builder.getExchangeKey()
      @JvmName("setExchangeKey")
      set(value) {
        _builder.setExchangeKey(value)
      }
    @JvmName("clearExchangeKey")
    fun clearExchangeKey() {
      _builder.clearExchangeKey()
    }

    // The builder rejects the enum's unrecognized constant on set, so numbers that have no
    // constant must go through typeValue.
    var type: com.lanvovo.protocol.ContactsProto.QRCode.Type
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    @JvmName("clearType")
    fun clearType() {
      _builder.clearType()
    }
    /**
     * Raw numeric value of [type].
     */
    var typeValue: kotlin.Int
      // This reads the stored number even when it has no enum constant, where type could report
      // only an unrecognized value.
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }

    // No range check is applied here; any Int, including negative values, is passed straight to
    // the builder.
    var iterations: kotlin.Int
      @JvmName("getIterations")
      get() = _builder.getIterations()
      @JvmName("setIterations")
      set(value) {
        _builder.setIterations(value)
      }
    @JvmName("clearIterations")
    fun clearIterations() {
      _builder.clearIterations()
    }

    var data: com.google.protobuf.ByteString
      @JvmName("getData")
      get() = _builder.getData()
      @JvmName("setData")
      set(value) {
        _builder.setData(value)
      }
    // Clearing resets data to the field's default value; the property does not become null.
    @JvmName("clearData")
    fun clearData() {
      _builder.clearData()
    }

    var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.getToken()
      @JvmName("setToken")
      set(value) {
        _builder.setToken(value)
      }
    @JvmName("clearToken")
    fun clearToken() {
      _builder.clearToken()
    }
  }

  object ScanRequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.ContactsProto.QRCode.ScanRequest.Builder
    ) {
      companion object {
        /**
         * This is the only way to obtain this Dsl, because its constructor is private; scanRequest
         * and the ScanRequest copy both depend on it.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal 
fun _create(builder: com.lanvovo.protocol.ContactsProto.QRCode.ScanRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.ContactsProto.QRCode.ScanRequest = _builder.build()

      /**
       * The field can still be read and written, but each use triggers a Kotlin deprecation
       * warning; url is the other string field of this request.
       */
      @kotlin.Deprecated(message = "Field 'code' is deprecated")
      var code: kotlin.String
        @JvmName("getCode")
        get() = _builder.getCode()
        @JvmName("setCode")
        set(value) {
          _builder.setCode(value)
        }
      @JvmName("clearCode")
      fun clearCode() {
        _builder.clearCode()
      }

      var url: kotlin.String
        @JvmName("getUrl")
        get() = _builder.getUrl()
        @JvmName("setUrl")
        set(value) {
          _builder.setUrl(value)
        }
      @JvmName("clearUrl")
      fun clearUrl() {
        _builder.clearUrl()
      }
    }
  }

  object ScanResponseKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.ContactsProto.QRCode.ScanResponse.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal 
fun _create(builder: com.lanvovo.protocol.ContactsProto.QRCode.ScanResponse.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.ContactsProto.QRCode.ScanResponse = _builder.build()

      /**
       * The enum setter rejects the unrecognized constant, and actionValue accepts raw numbers
       * that have no matching constant.
       */
      var action: com.lanvovo.protocol.ContactsProto.QRCode.ScanResponse.Action
        @JvmName("getAction")
        get() = _builder.getAction()
        @JvmName("setAction")
        set(value) {
          _builder.setAction(value)
        }
      @JvmName("clearAction")
      fun clearAction() {
        _builder.clearAction()
      }
      /**
       * Raw numeric value of [action].
       */
      var actionValue: kotlin.Int
        /**
         * This returns the stored number unchanged, even when action cannot map it to a known
         * constant.
         */
        @JvmName("getActionValue")
        get() = _builder.getActionValue()
        @JvmName("setActionValue")
        set(value) {
          _builder.setActionValue(value)
        }

      var defaultMessage: kotlin.String
        @JvmName("getDefaultMessage")
        get() = _builder.getDefaultMessage()
        @JvmName("setDefaultMessage")
        set(value) {
          _builder.setDefaultMessage(value)
        }
      @JvmName("clearDefaultMessage")
      fun clearDefaultMessage() {
        _builder.clearDefaultMessage()
      }

      /**
       * contactId, tileId and sectionId hold Long values, while associationId holds an Int, so
       * each setter takes only its own numeric type.
       */
      var contactId: kotlin.Long
        @JvmName("getContactId")
        get() = _builder.getContactId()
        @JvmName("setContactId")
        set(value) {
          _builder.setContactId(value)
        }
      @JvmName("clearContactId")
      fun clearContactId() {
        _builder.clearContactId()
      }

      var associationId: kotlin.Int
        @JvmName("getAssociationId")
        get() = _builder.getAssociationId()
        @JvmName("setAssociationId")
        set(value) {
          _builder.setAssociationId(value)
        }
      @JvmName("clearAssociationId")
      fun clearAssociationId() {
        _builder.clearAssociationId()
      }

      var caseId: kotlin.String
        @JvmName("getCaseId")
        get() = _builder.getCaseId()
        @JvmName("setCaseId")
        set(value) {
          _builder.setCaseId(value)
        }
      @JvmName("clearCaseId")
      fun clearCaseId() {
        _builder.clearCaseId()
      }

      var tileId: kotlin.Long
        @JvmName("getTileId")
        get() = _builder.getTileId()
        @JvmName("setTileId")
        set(value) {
          _builder.setTileId(value)
        }
      @JvmName("clearTileId")
      fun clearTileId() {
        _builder.clearTileId()
      }

      var sectionId: kotlin.Long
        @JvmName("getSectionId")
        get() = _builder.getSectionId()
        @JvmName("setSectionId")
        set(value) {
          _builder.setSectionId(value)
        }
      @JvmName("clearSectionId")
      fun clearSectionId() {
        _builder.clearSectionId()
      }

      /**
       * This enum comes from MiscProto rather than ContactsProto, and tabValue exposes the same
       * field as a raw Int.
       */
      var tab: com.lanvovo.protocol.MiscProto.CasesTab
        @JvmName("getTab")
        get() = _builder.getTab()
        @JvmName("setTab")
        set(value) {
          _builder.setTab(value)
        }
      @JvmName("clearTab")
      fun clearTab() {
        _builder.clearTab()
      }
      /**
       * Raw numeric value of [tab].
       */
      var tabValue: kotlin.Int
        @JvmName("getTabValue")
        get() = _builder.getTabValue()
        @JvmName("setTabValue")
        set(value) {
          _builder.setTabValue(value)
        }

      /**
       * This url belongs to ScanResponse and is separate from ScanRequest's url, so setting or
       * clearing one leaves the other untouched.
       */
      var url: kotlin.String
        @JvmName("getUrl")
        get() = _builder.getUrl()
        @JvmName("setUrl")
        set(value) {
          _builder.setUrl(value)
        }
      @JvmName("clearUrl")
      fun clearUrl() {
        _builder.clearUrl()
      }
    }
  }
}
