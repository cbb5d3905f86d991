/*
 * Declares a Hilt entry point on the singleton component that exposes no bindings.
 */
package com.lanvovo.android.injection.entrypoints.helper

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ChatBottomSheetHelperEntryPoint
