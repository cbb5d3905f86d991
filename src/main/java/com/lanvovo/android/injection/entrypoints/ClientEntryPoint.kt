/*
 * Hilt entry point that exposes the singleton-component bindings Client-related code pulls by
 * hand: notification, push, cloud, contact, media, call, account, upgrade, case-detail and
 * conversation collaborators. Each accessor returns whatever binding SingletonComponent holds for
 * that type.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.call.data.repository.CallControl
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.client.helper.ClientUpgradeHelper
import com.lanvovo.android.client.push.helper.PushHelper
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.CloudControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.notifications.helper.NotificationsHelper
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.security.repository.SecurityRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ClientEntryPoint {
    fun notificationsHelper(): NotificationsHelper
    fun pushHelper(): PushHelper
    fun cloudControl(): CloudControl
    fun contactControl(): ContactControl
    fun mediaControl(): MediaControl
    fun callControl(): CallControl
    fun contactRepository(): ContactRepository
    fun accountControl(): AccountControl
    fun clientUpgradeHelper(): ClientUpgradeHelper
    fun caseDetailRepository(): CaseDetailRepository
    fun conversationControl(): ConversationControl
    /**
     * The accessor is named cryptoRepository but returns SecurityRepository; callers must use this
     * name.
     */
    fun cryptoRepository(): SecurityRepository
}
