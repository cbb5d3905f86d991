package com.lanvovo.android.attachments.injection.modules

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The bindings that AttachmentsModule includes; none are declared yet. */
@Module
@InstallIn(SingletonComponent::class)
interface AttachmentsModuleBinds
