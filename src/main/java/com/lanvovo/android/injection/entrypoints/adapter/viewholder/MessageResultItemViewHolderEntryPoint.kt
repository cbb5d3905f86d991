/*
 * Lets a caller outside Hilt's injection fetch MediaControl from the singleton component through
 * an entry-point accessor.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import com.lanvovo.android.control.MediaControl

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MessageResultItemViewHolderEntryPoint {
    fun mediaControl(): MediaControl
}
