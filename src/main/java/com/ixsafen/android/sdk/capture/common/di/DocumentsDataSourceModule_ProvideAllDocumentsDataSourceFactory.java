/*
 * Builds the all-documents data source on request. It pulls a remote implementation, a local
 * implementation and the remote config from three injected providers and hands them to the
 * module's provide method. The static provide method can also be called directly with ready
 * instances. On both paths a null result from the module is rejected with a NullPointerException.
 * Nothing is cached, so every get() call fetches fresh values from the providers and asks the
 * module again.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.document.supported.data.local.datasource.AllDocumentsLocalDataSourceImpl;
import com.ixsafen.android.sdk.capture.document.supported.data.remote.datasource.AllDocumentsDataSource;
import com.ixsafen.android.sdk.capture.document.supported.data.remote.datasource.AllDocumentsRemoteDataSourceImpl;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.javax.inject.Provider;

public final class DocumentsDataSourceModule_ProvideAllDocumentsDataSourceFactory implements Factory {
    private final Provider localSourceProvider;
    private final Provider ixsafenRemoteConfigProvider;
    private final Provider remoteSourceProvider;

    /**
     * Arguments arrive as remote, local, config; create() and callers must follow this order, not
     * the field declaration order.
     */
    public DocumentsDataSourceModule_ProvideAllDocumentsDataSourceFactory(Provider provider, Provider provider2, Provider provider3) {
        this.remoteSourceProvider = provider;
        this.localSourceProvider = provider2;
        this.ixsafenRemoteConfigProvider = provider3;
    }

    public static DocumentsDataSourceModule_ProvideAllDocumentsDataSourceFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new DocumentsDataSourceModule_ProvideAllDocumentsDataSourceFactory(provider, provider2, provider3);
    }

    public static AllDocumentsDataSource provideAllDocumentsDataSource(AllDocumentsRemoteDataSourceImpl allDocumentsRemoteDataSourceImpl, AllDocumentsLocalDataSourceImpl allDocumentsLocalDataSourceImpl, IxsafenRemoteConfig ixsafenRemoteConfig) {
        return (AllDocumentsDataSource) Preconditions.checkNotNullFromProvides(DocumentsDataSourceModule.provideAllDocumentsDataSource(allDocumentsRemoteDataSourceImpl, allDocumentsLocalDataSourceImpl, ixsafenRemoteConfig));
    }

    public AllDocumentsDataSource get() {
        // Each provider's value is cast to the concrete type the module method expects, so a
        // provider bound to another type fails here with a ClassCastException.
        return provideAllDocumentsDataSource((AllDocumentsRemoteDataSourceImpl) this.remoteSourceProvider.get(), (AllDocumentsLocalDataSourceImpl) this.localSourceProvider.get(), (IxsafenRemoteConfig) this.ixsafenRemoteConfigProvider.get());
    }
}
