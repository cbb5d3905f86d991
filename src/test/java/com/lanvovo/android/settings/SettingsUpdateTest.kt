package com.lanvovo.android.settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.gson.Gson
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.settings.model.PersistentSettingsInfo
import com.lanvovo.android.settings.service.PersistentSettingsService
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos
import dagger.hilt.EntryPoints
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class)
class SettingsUpdateTest {

    /** The server's side of PersistentSettingsService (the backend stand-in has no persistent_settings route): keeps what it is sent. */
    private class SettingsServer : PersistentSettingsService {
        val updates = LinkedBlockingQueue<Protos.PersistentSettingsUpdateRequest>()
        override suspend fun retrievePersistentSettings(): Protos.PersistentSettingsResponse = Protos.PersistentSettingsResponse.getDefaultInstance()
        override suspend fun updatePersistentSettings(request: Protos.PersistentSettingsUpdateRequest): Protos.PersistentSettingsResponse {
            updates.add(request)
            val general = request.generalSetting
            return Protos.PersistentSettingsResponse.newBuilder().setGeneralNotificationSetting(general.suppression)
                .setReadReceiptsDisabled(general.readReceiptsDisabled).setLastSeenDisabled(general.lastSeenDisabled)
                .setSmsReminderDisabled(general.smsReminderDisabled).setPushPreviewEnabled(general.pushPreviewEnabled)
                .setAnonymousReportingDisabled(general.anonymousReportingDisabled).setUpsellConsentDisabled(general.upsellConsentDisabled)
                .setConsentAnswered(general.consentAnswered).setNewContactsNotificationDisabled(general.newContactsNotificationDisabled).build()
        }
        override suspend fun setUnavailabilitySettings(request: ContactsProto.UnavailabilitySetting): Response<Void> = Response.success(null)
        override suspend fun deleteUnavailabilitySettings(): Response<Void> = Response.success(null)
    }

    /** Turning read receipts off is stored at once as a local change, and the update worker sends it to the server. */
    @Test
    fun readReceiptsSwitchReachesStoreAndServer() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric leaves the main process's name unset, where Android gives it the package's: WorkManager then takes this for another process
        app.applicationInfo.processName = app.packageName
        val entry = EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java)
        val server = SettingsServer()
        entry.clientServiceFactory().servicesCache[PersistentSettingsService::class.java.name] = server
        val preferences = entry.client().sharedPreferences
        preferences.edit().putLong("PREF_REGISTER_TIMESTAMP", 1).commit()
        entry.persistentSettingsRepository()
        // the repository listens to the preferences once it has restored its stored settings (off the main thread)
        repeat(100) { if (!preferences.contains("persistent_settings:sync_required")) Thread.sleep(50) }

        // the update waits for a validated network (Robolectric's default network isn't)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })

        fun stored() = Gson().fromJson(preferences.getString("PREF_PERSISTENT_SETTINGS_INFO", null), PersistentSettingsInfo::class.java)
        val main = shadowOf(Looper.getMainLooper())
        preferences.edit().putBoolean("privacy_read_receipts", false).apply()
        main.idle()
        assertEquals(true to true, stored().readReceiptsDisabled to stored().isDirty)

        // the worker is queued with a one-second delay
        val sent = (1..60).firstNotNullOfOrNull { main.idleFor(Duration.ofMillis(500)); server.updates.poll(100, TimeUnit.MILLISECONDS) }
        assertEquals(true, sent?.generalSetting?.readReceiptsDisabled)
        // the server's answer is merged and stored as synced
        repeat(50) { if (stored().isDirty) Thread.sleep(50) }
        assertEquals(true to false, stored().readReceiptsDisabled to stored().isDirty)
    }
}
