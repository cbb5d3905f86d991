/*
 * Registers a user with a PIN, starts the opening and main screens, and waits for the privacy
 * confirmation dialog the main screen shows. The test turns the Last seen switch in the dialog's
 * list, confirms, and then polls the backend's persistent settings through the app's own service
 * until the consent answer arrives, advancing the main looper half a second per try so queued work
 * can run.
 */
package com.lanvovo.android.settings

import com.lanvovo.android.waitFor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.settings.service.PersistentSettingsService
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The privacy dialog the main screen shows a user who hasn't answered it: a switch turned off reaches the stand-in with the answer. */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own (its own WorkManager instance, as SettingsUpdateTest's): the instrumented packages differ from that test's
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class],
    instrumentedPackages = ["com.lanvovo.android.util.io", "androidx.work", "com.lanvovo.android.privacysettings"])
class PrivacySettingsDialogTest : StandInTest() {
    /**
     * The main looper's shadow, idled in steps so delayed tasks come due.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun lastSeenTurnedOffInTheDialogReachesTheServer() {
        // WorkManager's needs under Robolectric (see SettingsUpdateTest): the process name, a validated network
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        AppAccount(app, server).register("+31600000061", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val entry = EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java)
        // kept() fetches the settings from the backend afresh on each call, blocking the test
        // thread.
        fun kept() = runBlocking { entry.clientServiceFactory().getService(PersistentSettingsService::class.java).retrievePersistentSettings() }

        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // OpeningActivity's setup starts the next activity; its intent is taken from the app's
        // started activities to build MainActivity.
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The fragment or its dialog is null until shown, so waitFor retries.
        val dialog = waitFor("the privacy dialog") { (screen.supportFragmentManager.findFragmentByTag("privacy_settings_confirmation_dialog") as DialogFragment?)?.dialog }
        val rows = dialog.findViewById<RecyclerView>(R.id.privacy_list)
        // The row is matched by the switch's literal text; first throws if no laid-out row has it.
        val lastSeen = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<CompoundButton>(R.id.switchbutton) }.first { it.text == "Last seen" }
        lastSeen.performClick()
        dialog.findViewById<View>(R.id.btn_confirm_privacy_settings).performClick()

        waitFor("the answer at the server", step = { main.idleFor(Duration.ofMillis(500)) }) { true.takeIf { kept().consentAnswered } }
        // Both flags are compared as one pair: the consent is answered and last seen is disabled.
        assertEquals(true to true, kept().consentAnswered to kept().lastSeenDisabled)
    }
}
