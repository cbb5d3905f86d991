package com.lanvovo.android.settings

import com.lanvovo.android.waitFor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.gson.Gson
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.settings.model.PersistentSettingsInfo
import com.lanvovo.android.settings.service.PersistentSettingsService
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
// androidx.work instrumented as well: a sandbox of its own, where WorkManager's static instance is made for this test's
// application (one made under an earlier test's would ignore this test's work)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io", "androidx.work"])
class SettingsUpdateTest {

    /** Turning read receipts off is stored at once as a local change, and the update worker sends it to the server. */
    @Test
    fun readReceiptsSwitchReachesStoreAndServer() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric leaves the main process's name unset, where Android gives it the package's: WorkManager then takes this for another process
        app.applicationInfo.processName = app.packageName
        val entry = EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java)
        // Reuses the backend another test left running, or starts one; it is stopped and cleared
        // at the end.
        val server = BackendHarness.server ?: BackendHarness.start(app)
        AppAccount(app, server).register("+31600000001", "Ada")
        val preferences = entry.client().sharedPreferences
        // Called only to create the repository; its result is unused.
        entry.persistentSettingsRepository()
        // the repository listens to the preferences once it has restored its stored settings (off the main thread)
        waitFor("the settings restored", step = {}) { true.takeIf { preferences.contains("persistent_settings:sync_required") } }

        // the update waits for a validated network (Robolectric's default network isn't)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })

        // stored() reparses the JSON on each call, so each check sees the latest write.
        fun stored() = Gson().fromJson(preferences.getString("PREF_PERSISTENT_SETTINGS_INFO", null), PersistentSettingsInfo::class.java)
        val main = shadowOf(Looper.getMainLooper())
        preferences.edit().putBoolean("privacy_read_receipts", false).apply()
        // Idling lets the preference listener run before the stored copy is read.
        main.idle()
        // Right after the change the setting is disabled and still dirty, as it hasn't been sent.
        assertEquals(true to true, stored().readReceiptsDisabled to stored().isDirty)

        // the worker is queued with a one-second delay; the backend's answer is merged and stored as synced
        waitFor("the settings synced", step = { main.idleFor(Duration.ofMillis(500)) }) { true.takeIf { !stored().isDirty } }
        // After the sync the setting stays disabled.
        assertEquals(true to false, stored().readReceiptsDisabled to stored().isDirty)
        // the backend keeps what the worker sent
        val kept = runBlocking { entry.clientServiceFactory().getService(PersistentSettingsService::class.java).retrievePersistentSettings() }
        assertEquals(true, kept.readReceiptsDisabled)
        // Clearing the harness's server makes the next test start a new one.
        server.stop().also { BackendHarness.server = null }
    }
}
