/*
 * Hilt module installed in the singleton component that also pulls in the bindings of
 * AttachmentsModuleBinds. It gives one shared instance each of the Retrofit-backed
 * AttachmentsService, a CryptoControl built on the app's StorageStrategy, and a MediaControl wired
 * to the EventBus.
 */
package com.lanvovo.android.attachments.injection.modules

import android.content.Context
import com.lanvovo.android.attachments.service.AttachmentsService
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.persistence.db.dao.AttachmentDao
import com.lanvovo.android.persistence.strategy.StorageStrategy
import com.lanvovo.android.util.EventBus
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module(includes = [AttachmentsModuleBinds::class])
@InstallIn(SingletonComponent::class)
class AttachmentsModule {

    @Singleton
    @Provides
    fun provideAttachmentsService(retrofit: Retrofit): AttachmentsService =
        retrofit.create(AttachmentsService::class.java)

    @Provides
    @Singleton
    fun provideCryptoControl(
        context: Context,
        storageStrategy: StorageStrategy
    ): CryptoControl = CryptoControl(context, storageStrategy)

    /**
     * The AttachmentDao is constructed here from the context rather than injected, so the
     * MediaControl singleton holds its own DAO instance.
     */
    @Provides
    @Singleton
    fun provideMediaControl(
        context: Context,
        eventBus: EventBus
    ): MediaControl = MediaControl(
        context,
        eventBus,
        AttachmentDao(context)
    )

}
