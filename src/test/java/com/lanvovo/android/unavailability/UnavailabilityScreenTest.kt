package com.lanvovo.android.unavailability

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.profile.AppAccount
import com.lanvovo.android.profile.user.ui.activity.UnavailabilitySettingsActivity
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.settings.service.PersistentSettingsService
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A registered user marks themselves unavailable for the whole day on the unavailability screen, sees it when the screen reopens, and clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class UnavailabilityScreenTest {
    private val main = shadowOf(Looper.getMainLooper())
    private val app = RuntimeEnvironment.getApplication()
    private val server = AppAccount.server(app)
    private val account = AppAccount(app, server)

    @After
    fun stop() {
        runCatching { server.stop() }
        BackendHarness.server = null
    }

    @Test
    fun allDayUnavailabilityIsSetShownAndCleared() {
        account.register("+31600000060", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val service = EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java).clientServiceFactory().getService(PersistentSettingsService::class.java)
        fun held() = runBlocking { service.retrievePersistentSettings() }.unavailability

        // as the status sheet opens it (UnavailabilityStatusBottomSheetFragment's "Unavailable" row)
        var screen = open()
        screen.view<TextView>(R.id.edt_custom_message).text = "On leave"
        screen.view<View>(R.id.switch_custom).performClick()
        screen.view<View>(R.id.all_day_quick_action).performClick()
        screen.view<View>(R.id.toolbar_action).performClick()
        assertEquals(Activity.RESULT_OK, closed(screen))
        val set = held()
        assertEquals(listOf("On leave", true, 23 * 3600_000L + 59 * 60_000L), listOf(set.message, set.custom, set.endTime - set.startTime))

        screen = open()
        // the stored setting, reloaded from the stand-in, shows as the current status
        assertEquals(listOf("Until 23:59", "On leave", true), listOf(screen.view<TextView>(R.id.tv_muted_until).takeIf { it.isShown }?.text.toString(),
            screen.view<TextView>(R.id.edt_custom_message).text.toString(), screen.view<CompoundButton>(R.id.switch_custom).isChecked))
        screen.view<View>(R.id.tv_clear_status).performClick()
        closed(screen)
        assertEquals(0L, held().endTime)
    }

    private fun open(): ActivityController<UnavailabilitySettingsActivity> =
        Robolectric.buildActivity(UnavailabilitySettingsActivity::class.java, Intent(app, UnavailabilitySettingsActivity::class.java)).setup()
            .also { main.idleFor(Duration.ofMillis(500)) }

    private fun <T : View> ActivityController<*>.view(id: Int): T = get().findViewById<T>(id)!!

    /** Waits for the screen to finish (its request answered) and gives its result. */
    private fun closed(screen: ActivityController<*>): Int {
        for (i in 1..100) { if (screen.get().isFinishing) break; main.idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertTrue(screen.get().isFinishing)
        return shadowOf(screen.get()).resultCode
    }
}
