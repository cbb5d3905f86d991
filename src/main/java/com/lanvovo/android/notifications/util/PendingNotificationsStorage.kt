/*
 * Keeps pending notifications and per-grouping-key read timestamps in an in-memory
 * PendingNotificationDataInfo and persists it as JSON text through the inherited store and
 * retrieve. load merges saved JSON into that object, and each change rewrites the whole JSON. The
 * public suspend methods take the mutex; getPendingList, skipCheckEnabled and savePendings do not
 * lock themselves and are called here from inside locked blocks.
 */
package com.lanvovo.android.notifications.util

import android.content.SharedPreferences
import com.lanvovo.android.notifications.model.NotificationInfo
import com.lanvovo.android.util.io.SharedPreferencesTextDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

class PendingNotificationsStorage(sharedPreferences: SharedPreferences,
                                  name:String) : SharedPreferencesTextDataStorage(sharedPreferences, name) {

    val dataInfo = PendingNotificationDataInfo()

    val mutex = Mutex()

    suspend fun updateLastReadTsForGroupingKey(groupKey: String, lastReadTs: Long) {
        mutex.withLock {
            dataInfo.groupingKeyReadMap[groupKey] = lastReadTs
            saveData()
        }
    }

    suspend fun getPendingNotifications() = mutex.withLock {
        getPendingList()
    }

    fun getPendingList(): List<NotificationInfo> {
        val readInfoMap = dataInfo.groupingKeyReadMap
        return dataInfo.pendingList
            .filter { notInfo ->
                notInfo.groupingKey?.let { groupKey ->
                    val lastReadTs = readInfoMap[groupKey]
                    // A notification with no grouping key is always kept; with a key, it is kept
                    // only when its ts is newer than the key's read time, which is -1 if unread.
                    // With a read time of 100, ts 100 is hidden and ts 101 is kept.
                    notInfo.ts > (lastReadTs?:-1)
                }?:true
            }
    }

    suspend fun load() = withContext(Dispatchers.IO) {
        // When nothing is stored, null is returned and the in-memory state is untouched.
        val json = retrieve() ?: return@withContext null
        mutex.withLock {
            val savedDataInfo = try {
                Json.decodeFromString<PendingNotificationDataInfo>(json)
            }catch (e:Exception){
                // Undecodable JSON falls back to empty data, so nothing is merged and
                // lastReceivedTs becomes -1.
                PendingNotificationDataInfo()
            }
            dataInfo.lastReceivedTs = savedDataInfo.lastReceivedTs
            // Entries are added to what is already in memory rather than replacing it.
            dataInfo.groupingKeyReadMap.putAll(savedDataInfo.groupingKeyReadMap)
            dataInfo.pendingList.addAll(savedDataInfo.pendingList)
        }
    }

    suspend fun clearData(){
        mutex.withLock {
            dataInfo.pendingList.clear()
            saveData()
        }
    }

    suspend fun addPendingNotification(notificationInfo: NotificationInfo): Boolean = mutex.withLock {
        val lastReceivedTs = dataInfo.lastReceivedTs
        // The duplicate check runs only while the pending list is empty. With lastReceivedTs 500,
        // a notification received at 500 is rejected, but 501 is accepted.
        if(skipCheckEnabled() && notificationInfo.receivedTs <= lastReceivedTs){
            Timber.d("Skipping notification...lastReceivedTs: %d, notification: %s", lastReceivedTs, notificationInfo)
            return@withLock false
        }
        // Putting the new item first does not fix its position, because savePendings re-sorts by
        // receivedTs.
        val newPendingList = mutableListOf<NotificationInfo>()
        newPendingList.add(notificationInfo)
        newPendingList.addAll(dataInfo.pendingList)
        savePendings(newPendingList)
        return@withLock true
    }

    fun skipCheckEnabled(): Boolean {
        return dataInfo.pendingList.isEmpty()
    }

    suspend fun savePendingNotifications(newPendingList: List<NotificationInfo>) : List<Int> = mutex.withLock {
        // The current set comes from the filtered list, so notifications already hidden by a read
        // timestamp are never reported as removed.
        val currentPendingNotificationIdsSet = getPendingList().map{ it.notificationId }.toSet()
        val newPendingNotificationIdsSet = newPendingList.map { it.notificationId }.toSet()

        val removedIds = currentPendingNotificationIdsSet.filter { it !in newPendingNotificationIdsSet }
        Timber.d("savePendingNotifications()...currentPendingNotificationIdsSet: $currentPendingNotificationIdsSet" +
                "....newPendingList: $newPendingNotificationIdsSet...removedIds: $removedIds")

        savePendings(newPendingList)

        removedIds
    }

    suspend fun savePendings(newPendingList: List<NotificationInfo>) {
        dataInfo.pendingList.clear()
        dataInfo.pendingList.addAll(
            newPendingList.sortedBy{ notificationInfo  -> notificationInfo.receivedTs }
        )

        // After the ascending sort the last element has the largest receivedTs. An empty list
        // leaves the previous value, so later skip checks still compare against it.
        if(dataInfo.pendingList.isNotEmpty()){
            dataInfo.lastReceivedTs = dataInfo.pendingList.last().receivedTs
        }
        Timber.d("new pending list size: ${dataInfo.pendingList.size}")
        saveData()
    }

    suspend fun saveData() {
        withContext(Dispatchers.IO) {
            val json = Json.encodeToString(dataInfo)
            store(json)
        }
    }

    @Serializable
    class PendingNotificationDataInfo {
        internal var lastReceivedTs: Long = -1L
        internal val groupingKeyReadMap:MutableMap<String, Long> = mutableMapOf()
        internal val pendingList:MutableList<NotificationInfo> = mutableListOf()
    }

}
