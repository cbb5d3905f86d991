/*
 * Holds the user's server-side settings locally and keeps the per-conversation maps in step with
 * the server. The update functions record local changes, the sync extensions replace a whole map
 * with what the server sent, and the getter extensions read the maps back as arrays of
 * conversation ids. The maps are ConcurrentHashMaps, so single reads and writes may come from
 * several threads.
 */
package com.lanvovo.android.settings.model

import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting
import com.lanvovo.protocol.Protos
import java.util.concurrent.ConcurrentHashMap

/**
 * The settings the server keeps for the user: the general ones and the per-conversation mute, keep
 * and unread states; stored as JSON (Gson), so every field has a default.
 */
data class PersistentSettingsInfo(
    var settingsVersion: Int = 0,
    var isDirty: Boolean = false,
    var generalSettingSuppression: Int = 0,
    var isSmsReminderDisabled: Boolean = false,
    var readReceiptsDisabled: Boolean = false,
    var lastSeenDisabled: Boolean = false,
    var anonymousReportingDisabled: Boolean = false,
    var upsellConsentDisabled: Boolean = false,
    var consentAnswered: Boolean = false,
    var pushPreviewEnabled: Boolean = false,
    var newContactsNotificationDisabled: Boolean = false,
    var unavailability: UnavailabilitySetting? = null,
    val muteSettingInfoMap: MutableMap<Long, MuteSettingInfo> = ConcurrentHashMap(),
    val keepSettingInfoMap: MutableMap<Long, KeepSettingInfo> = ConcurrentHashMap(),
    val unreadSettingInfoMap: MutableMap<Long, UnreadSettingInfo> = ConcurrentHashMap()
) {
    /**
     * Null when the conversation has no mute entry.
     */
    fun getMuteSetting(conversationId: Long) = muteSettingInfoMap[conversationId]

    fun updateMuteSetting(conversationId: Long, validUntil: Long, suppressionType: Int) {
        // Replaces any earlier entry for the conversation, so a conversation always has at most
        // one mute record, keyed by its own id.
        muteSettingInfoMap[conversationId] = MuteSettingInfo(conversationId, validUntil, suppressionType)
    }

    /** A local change stays unsynced until the server's reply lists the conversation. */
    fun updateKeepSetting(conversationId: Long, kept: Boolean) {
        keepSettingInfoMap[conversationId] = KeepSettingInfo(conversationId, kept, false)
    }

    fun updateUnreadSetting(conversationId: Long, unread: Boolean) {
        // As with keep settings, a local unread change is stored as unsynced.
        unreadSettingInfoMap[conversationId] = UnreadSettingInfo(conversationId, unread, false)
    }
}

/** Muted while suppressed and without an expiry (0) or before it. */
fun MuteSettingInfo.isMuted(now: Long) =
    suppressionType == Protos.Envelope.Notification.SuppressionType.SUPPRESS_VALUE && (validUntil == 0L || validUntil > now)

/**
 * A SUPPRESS entry with validUntil 1000 is listed at now 500 but not at now 1500; one with
 * validUntil 0 is listed at any time.
 */
fun PersistentSettingsInfo.getMutedConversationIds(now: Long) =
    muteSettingInfoMap.values.filter { it.isMuted(now) }.map { it.conversationId }.toLongArray()

/**
 * Entries with kept false stay in the map but are left out of the array.
 */
fun PersistentSettingsInfo.getKeptConversationIds() =
    keepSettingInfoMap.values.filter { it.kept }.map { it.conversationId }.toLongArray()

/** The server's list replaces the local mute states. */
fun PersistentSettingsInfo.syncMuteSettings(settings: List<Protos.NotificationSetting>) {
    // Clearing first drops conversations the server no longer lists, so an empty list leaves no
    // mute entries at all.
    muteSettingInfoMap.clear()
    // The suppression enum is stored by its number, which is the form isMuted compares against.
    settings.forEach { updateMuteSetting(it.conversationId, it.validUntil, it.suppression.number) }
}

/** The server's list of kept conversations replaces the local one; every entry is then synced. */
fun PersistentSettingsInfo.syncKeepSettings(keptConversations: List<Long>) {
    keepSettingInfoMap.clear()
    keptConversations.forEach { keepSettingInfoMap[it] = KeepSettingInfo(it, true, true) }
}

/**
 * As with keep settings, the server's list replaces the map, and every listed conversation is
 * stored as unread and synced.
 */
fun PersistentSettingsInfo.syncUnreadSettings(unreadConversations: List<Long>) {
    unreadSettingInfoMap.clear()
    unreadConversations.forEach { unreadSettingInfoMap[it] = UnreadSettingInfo(it, true, true) }
}
