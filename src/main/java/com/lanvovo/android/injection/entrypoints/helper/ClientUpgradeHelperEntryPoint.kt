/*
 * Exposes the shared Client and NotificationsChannelsHelper from the singleton component to a
 * caller that retrieves them through Hilt's entry-point accessors.
 */
package com.lanvovo.android.injection.entrypoints.helper

import com.lanvovo.android.Client
import com.lanvovo.android.notifications.helper.NotificationsChannelsHelper

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ClientUpgradeHelperEntryPoint {
    fun client(): Client
    fun notificationsChannelsHelper(): NotificationsChannelsHelper
}
