/*
 * Hands out the document mapper from the singleton module instance, needs no inputs, and fails
 * with a NullPointerException if the module returns null.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.document.supported.data.SupportedDocumentMapper;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;

public final class DocumentsDataSourceModule_ProvideDocumentMapperFactory implements Factory {

    /**
     * The holder class keeps one shared factory, created when create() first touches it; one
     * instance can be shared because the factory has no fields.
     */
    public static final class InstanceHolder {
        private static final DocumentsDataSourceModule_ProvideDocumentMapperFactory INSTANCE = new DocumentsDataSourceModule_ProvideDocumentMapperFactory();

        private InstanceHolder() {
        }
    }

    public static DocumentsDataSourceModule_ProvideDocumentMapperFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Every call asks the module again; nothing here stores the mapper.
     */
    public static SupportedDocumentMapper provideDocumentMapper() {
        return (SupportedDocumentMapper) Preconditions.checkNotNullFromProvides(DocumentsDataSourceModule.INSTANCE.provideDocumentMapper());
    }

    public SupportedDocumentMapper get() {
        return provideDocumentMapper();
    }
}
