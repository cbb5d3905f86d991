/*
 * Exercises PersistentSettingsInfo's per-conversation keep and mute bookkeeping as plain objects,
 * with no Android runtime.
 */
package com.lanvovo.android.settings

import com.lanvovo.android.settings.model.PersistentSettingsInfo
import com.lanvovo.android.settings.model.getKeptConversationIds
import com.lanvovo.android.settings.model.getMutedConversationIds
import com.lanvovo.android.settings.model.syncKeepSettings
import com.lanvovo.protocol.Protos.Envelope.Notification.SuppressionType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PersistentSettingsInfoTest {
    @Test
    fun localChangesWaitForTheServer() {
        val info = PersistentSettingsInfo()
        info.updateKeepSetting(1, true)
        info.updateKeepSetting(2, false)
        // Only conversation 1 is kept; 2 was set to false.
        assertArrayEquals(longArrayOf(1), info.getKeptConversationIds())
        assertFalse(info.keepSettingInfoMap.getValue(1).synced)
        // The server's list [2] replaces the local state: 1 is no longer kept, 2 is kept and
        // marked synced.
        info.syncKeepSettings(listOf(2))
        assertArrayEquals(longArrayOf(2), info.getKeptConversationIds())
        assertTrue(info.keepSettingInfoMap.getValue(2).synced)

        info.updateMuteSetting(3, 0, SuppressionType.SUPPRESS_VALUE)
        info.updateMuteSetting(4, 1000, SuppressionType.SUPPRESS_VALUE)
        info.updateMuteSetting(5, 0, SuppressionType.NONE_VALUE)
        // At time 999 both 3 (until 0) and 4 (until 1000) count as muted and 5, with NONE,
        // doesn't; sorted since the order isn't fixed.
        assertArrayEquals(longArrayOf(3, 4), info.getMutedConversationIds(999).sortedArray())
        // At 1000, 4's mute no longer counts while 3's, with 0, still does.
        assertArrayEquals(longArrayOf(3), info.getMutedConversationIds(1000))
    }
}
