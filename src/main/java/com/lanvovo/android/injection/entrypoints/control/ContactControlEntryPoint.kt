/*
 * Hands a caller the contact DAO, its helper, Client and ClientServiceFactory from the singleton
 * component. Fetching ContactDao here does not go through ContactControl, which other entry points
 * expose separately.
 */
package com.lanvovo.android.injection.entrypoints.control

import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.persistence.db.dao.ContactDao
import com.lanvovo.android.persistence.db.dao.helper.ContactDaoHelper

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ContactControlEntryPoint {
    fun contactDao(): ContactDao
    fun contactDaoHelper(): ContactDaoHelper
    fun client(): Client
    fun clientServiceFactory(): ClientServiceFactory
}
