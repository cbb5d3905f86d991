/*
 * Wraps a CasesProto.CreateCaseResponse builder in a DSL whose properties read and write that
 * builder directly. The DSL can only be made through the internal _create and finished with
 * _build, so the top-level createCaseResponse and copy functions own the whole sequence: wrap a
 * builder, run the caller's block, then build. Each property setter changes the shared builder in
 * place.
 */
package com.lanvovo.protocol

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object CreateCaseResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.CasesProto.CreateCaseResponse.Builder
  ) {
    /**
     * Construction goes through this companion because the constructor is private, and
     * PublishedApi lets the inline helpers call it from the caller's code.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.CasesProto.CreateCaseResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.CasesProto.CreateCaseResponse = _builder.build()

    public var caseHeader: com.lanvovo.protocol.CasesProto.CaseHeader
      @JvmName("getCaseHeader")
      get() = _builder.getCaseHeader()
      @JvmName("setCaseHeader")
      set(value) {
        _builder.setCaseHeader(value)
      }
    public fun clearCaseHeader() {
      _builder.clearCaseHeader()
    }
    /**
     * @return Whether the caseHeader field is set.
     */
    public fun hasCaseHeader(): kotlin.Boolean {
      return _builder.hasCaseHeader()
    }

    /**
     * This field has no has-check: as a plain scalar, clearing it resets the value to zero rather
     * than marking it absent.
     */
    public var addedToTileId: kotlin.Long
      @JvmName("getAddedToTileId")
      get() = _builder.getAddedToTileId()
      @JvmName("setAddedToTileId")
      set(value) {
        _builder.setAddedToTileId(value)
      }
    public fun clearAddedToTileId() {
      _builder.clearAddedToTileId()
    }

    public var snackbarMessage: kotlin.String
      @JvmName("getSnackbarMessage")
      get() = _builder.getSnackbarMessage()
      @JvmName("setSnackbarMessage")
      set(value) {
        _builder.setSnackbarMessage(value)
      }
    public fun clearSnackbarMessage() {
      _builder.clearSnackbarMessage()
    }
  }
}
