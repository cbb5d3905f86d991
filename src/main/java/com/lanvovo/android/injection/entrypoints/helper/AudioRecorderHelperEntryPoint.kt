/*
 * Gives a caller the single EventBus that CoreModule provides, together with MediaControl from the
 * same component.
 */
package com.lanvovo.android.injection.entrypoints.helper

import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.util.EventBus

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AudioRecorderHelperEntryPoint {
    fun eventBus(): EventBus
    fun mediaControl(): MediaControl
}
