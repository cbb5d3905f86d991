/*
 * Supplies Client, ConversationDao and MediaControl from the singleton component; the Client
 * returned is CoreModule's single instance, already passed through postConstruct.
 */
package com.lanvovo.android.injection.entrypoints.control

import com.lanvovo.android.Client
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.persistence.db.dao.ConversationDao

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ConversationControlEntryPoint {
    fun client(): Client
    fun conversationDao(): ConversationDao
    fun mediaControl(): MediaControl
}
