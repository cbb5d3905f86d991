/*
 * A full UI walk through the unavailability flow under Robolectric. It registers the account, sets
 * a PIN, starts OpeningActivity, builds MainActivity from the intent that activity started, and
 * opens the profile tab. open() finds the Compose status row by its merged texts, clicks it, taps
 * the sheet's unavailable row and builds the UnavailabilitySettingsActivity that was started;
 * closed() waits for that screen to finish and hands its result back. After each save, the stored
 * setting is read through PersistentSettingsService, so the test checks what reached the backend
 * and not only what the screen shows. Every wait advances the main looper by 100 ms between
 * checks, so posted work and delays get to run.
 */
package com.lanvovo.android.unavailability

import com.lanvovo.android.waitFor
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lanvovo.android.fragments
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.R
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.profile.user.ui.activity.UnavailabilitySettingsActivity
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment
import com.lanvovo.android.security.screenguardian.ScreenGuardian
import com.lanvovo.android.settings.service.PersistentSettingsService
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.activity.OpeningActivity
import com.lanvovo.android.unavailability.ui.UnavailabilityStatusBottomSheetFragment
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.StandInTest
import com.lanvovo.backend.ShadowRetrofitUtils
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A registered user opens the unavailability screen from the profile's status row and its sheet, marks the whole day
 * unavailable, sees it when the screen reopens, and clears it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class UnavailabilityScreenTest : StandInTest() {
    /**
     * The main looper's shadow: idleFor moves its clock forward and runs whatever became due.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun allDayUnavailabilityIsSetShownAndCleared() {
        account.register("+31600000060", "Anna")
        ScreenGuardian.getInstance(app).setPin(null, "13579")
        val service = EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java).clientServiceFactory().getService(PersistentSettingsService::class.java)
        // Calls the app's own settings service each time it is used, so it returns the backend's
        // current copy; runBlocking holds the test until the call returns.
        fun held() = runBlocking { service.retrievePersistentSettings() }.unavailability
        Robolectric.buildActivity(OpeningActivity::class.java).setup()
        // The intent OpeningActivity started is taken from the application's shadow, so
        // MainActivity is built with whatever that intent carries.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        main.bottomNavigationView.findViewById<View>(MainTab.PROFILE.tabId).performClick()

        var screen = open(main, "Available")
        screen.view<TextView>(R.id.edt_custom_message).text = "On leave"
        screen.view<View>(R.id.switch_custom).performClick()
        // The all-day quick action sets the period; the toolbar action then saves it, and the
        // screen must finish with RESULT_OK.
        screen.view<View>(R.id.all_day_quick_action).performClick()
        screen.view<View>(R.id.toolbar_action).performClick()
        assertEquals(Activity.RESULT_OK, closed(main, screen))
        val set = held()
        // 23 * 3,600,000 + 59 * 60,000 = 86,340,000 ms between start and end, which is 23 hours 59
        // minutes and fits the "Until 23:59" the reopened screen shows.
        assertEquals(listOf("On leave", true, 23 * 3600_000L + 59 * 60_000L), listOf(set.message, set.custom, set.endTime - set.startTime))

        // the profile's status row now reads unavailable; the screen shows the stored period
        screen = open(main, "Unavailable")
        // The three values are checked inside the wait because the screen fills them in only after
        // it has loaded the stored setting.
        wait { listOf(screen.view<TextView>(R.id.tv_muted_until).takeIf { it.isShown }?.text.toString(), screen.view<TextView>(R.id.edt_custom_message).text.toString(),
            screen.view<CompoundButton>(R.id.switch_custom).isChecked).takeIf { it == listOf("Until 23:59", "On leave", true) } }
        screen.view<View>(R.id.tv_clear_status).performClick()
        closed(main, screen)
        // Clearing is stored as an end time of 0, not as a missing setting.
        assertEquals(0L, held().endTime)
    }

    /** Taps the profile's status row (once it reads [status]), then the sheet's "Unavailable" row: the screen it starts. */
    private fun open(main: MainActivity, status: String): Activity {
        // The resumed MyProfileFragment's Compose rows are searched for the one whose merged texts
        // are exactly "Set status" followed by [status]. Waiting for that row also waits for it to
        // show the new status.
        val row = wait {
            fragments(main.supportFragmentManager).filterIsInstance<MyProfileFragment>().firstOrNull { it.isResumed }?.view?.let { rows(it) }
                ?.firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } == listOf("Set status", status) }
        }
        // The row is Compose content, so it is clicked by invoking its OnClick semantics action
        // and not through a View.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val sheet = wait { main.supportFragmentManager.fragments.filterIsInstance<UnavailabilityStatusBottomSheetFragment>().firstOrNull { it.isResumed } }
        sheet.binding.rowUnavailable.performClick()
        // Robolectric only records the start. Reading nextStartedActivityForResult takes the
        // intent, and the activity is then built from it by hand.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(UnavailabilitySettingsActivity::class.java.name, started.intent.component?.className)
        // The 500 ms idle lets the new screen finish its setup work before the test touches its
        // views.
        return Robolectric.buildActivity(UnavailabilitySettingsActivity::class.java, started.intent).setup().get().also { looper.idleFor(Duration.ofMillis(500)) }
    }

    /** Waits for [screen] to finish (its request answered) and hands its result back to [main]. */
    private fun closed(main: MainActivity, screen: Activity): Int {
        wait { screen.isFinishing.takeIf { it } }
        val result = shadowOf(screen)
        // Passes the screen's request intent, result code and result data to MainActivity, as a
        // real finish would deliver them.
        shadowOf(main).receiveResult(screen.intent, result.resultCode, result.resultIntent)
        return result.resultCode
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Gives waitFor a step that advances the main looper by 100 ms, so posted work and delays run
     * between checks.
     */
    private fun <T : Any> wait(get: () -> T?): T = waitFor(step = { looper.idleFor(Duration.ofMillis(100)) }, get = get)

    /** The clickable nodes of a view's Compose content, their texts merged. */
    private fun rows(v: View): List<SemanticsNode> = when (v) {
        is RootForTest -> nodes(v.semanticsOwner.rootSemanticsNode).filter { SemanticsActions.OnClick in it.config }
        is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth first, with each node before its children, so every node of the tree appears exactly
     * once.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
}
