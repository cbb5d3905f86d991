/*
 * Supplies the supported documents data source and its mapper to the SDK's dependency graph. Both
 * data sources arrive already built. The remote flag is read on each provide call, so the choice
 * follows the flag's value at that moment.
 */
package com.ixsafen.android.sdk.capture.common.di

import com.ixsafen.android.sdk.capture.document.supported.data.SupportedDocumentMapper
import com.ixsafen.android.sdk.capture.document.supported.data.local.datasource.AllDocumentsLocalDataSourceImpl
import com.ixsafen.android.sdk.capture.document.supported.data.remote.datasource.AllDocumentsDataSource
import com.ixsafen.android.sdk.capture.document.supported.data.remote.datasource.AllDocumentsRemoteDataSourceImpl
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig

internal object DocumentsDataSourceModule {
    /** The server's list when the remote config enables it, else the list bundled in raw resources. */
    @JvmStatic
    fun provideAllDocumentsDataSource(
        remoteSource: AllDocumentsRemoteDataSourceImpl,
        localSource: AllDocumentsLocalDataSourceImpl,
        ixsafenRemoteConfig: IxsafenRemoteConfig,
    ): AllDocumentsDataSource = if (ixsafenRemoteConfig.isRemoteSupportedDocumentsEnabled()) remoteSource else localSource

    /**
     * Returns a new mapper on each call.
     */
    fun provideDocumentMapper() = SupportedDocumentMapper()
}
