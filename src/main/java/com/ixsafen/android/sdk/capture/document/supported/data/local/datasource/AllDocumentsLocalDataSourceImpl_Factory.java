/*
 * Builds AllDocumentsLocalDataSourceImpl objects from three providers: a raw-resource reader, a
 * kotlinx Json parser and a supported-document mapper. The constructor only stores the providers,
 * and nothing is resolved until get() asks each one for a value and passes the three values to
 * newInstance. The static create and newInstance methods cover the same two steps for callers that
 * hold no factory yet.
 */
package com.ixsafen.android.sdk.capture.document.supported.data.local.datasource;

import com.ixsafen.android.sdk.capture.document.supported.data.SupportedDocumentMapper;
import com.ixsafen.android.sdk.capture.utils.RawResourceReader;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class AllDocumentsLocalDataSourceImpl_Factory implements Factory<AllDocumentsLocalDataSourceImpl> {
  private final Provider<RawResourceReader> resourceReaderProvider;

  private final Provider<Json> jsonParserProvider;

  private final Provider<SupportedDocumentMapper> documentMapperProvider;

  /**
   * No null checks are made, so a null provider only surfaces as a NullPointerException on the
   * first get().
   */
  public AllDocumentsLocalDataSourceImpl_Factory(Provider<RawResourceReader> resourceReaderProvider,
      Provider<Json> jsonParserProvider, Provider<SupportedDocumentMapper> documentMapperProvider) {
    this.resourceReaderProvider = resourceReaderProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.documentMapperProvider = documentMapperProvider;
  }

  @Override
  public AllDocumentsLocalDataSourceImpl get() {
    // Arguments are evaluated left to right, so the reader is fetched before the parser and the
    // mapper, and every call constructs a new data source.
    return newInstance(resourceReaderProvider.get(), jsonParserProvider.get(), documentMapperProvider.get());
  }

  public static AllDocumentsLocalDataSourceImpl_Factory create(
      Provider<RawResourceReader> resourceReaderProvider, Provider<Json> jsonParserProvider,
      Provider<SupportedDocumentMapper> documentMapperProvider) {
    return new AllDocumentsLocalDataSourceImpl_Factory(resourceReaderProvider, jsonParserProvider, documentMapperProvider);
  }

  public static AllDocumentsLocalDataSourceImpl newInstance(RawResourceReader resourceReader,
      Json jsonParser, SupportedDocumentMapper documentMapper) {
    return new AllDocumentsLocalDataSourceImpl(resourceReader, jsonParser, documentMapper);
  }
}
